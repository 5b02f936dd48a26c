package com.selnolor.android.score.basketball.imdl.entity;

/**
 * A frame of the basketball socket: data is itself a JSON string (BBEventBean, BBEvent, BBOddsBean
 * or BBPlayerBean by its type).
 */
public class BBSocketEvent {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
