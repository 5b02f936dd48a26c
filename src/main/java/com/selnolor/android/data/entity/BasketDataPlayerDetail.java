/*
 * Supplies the number that DataPlayerDetail leaves abstract, stored as a String set through
 * setNum.
 */
package com.selnolor.android.data.entity;

public class BasketDataPlayerDetail extends DataPlayerDetail {

    // 号码
    private String num;


    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String getNum() {
        return num;
    }
}
