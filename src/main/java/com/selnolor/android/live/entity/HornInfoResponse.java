package com.selnolor.android.live.entity;

/**
 * How many horns the user has.
 */
public class HornInfoResponse {

    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
