/*
 * Stores num as an int and overrides getNum to return its decimal text, "0" when unset.
 */
package com.selnolor.android.data.entity;

public class FootballDataPlayerDetail
        extends DataPlayerDetail {
    private int num;

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String getNum() {
        return String.valueOf(num);
    }

}
