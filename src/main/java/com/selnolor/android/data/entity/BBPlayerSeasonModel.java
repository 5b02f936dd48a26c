package com.selnolor.android.data.entity;

/**
 * One cell of a basketball player's season summary: its label (得分, 篮板 …) and value.
 */
public class BBPlayerSeasonModel {

    private String overName;
    private String data;

    public String getOverName() {
        return overName;
    }

    public void setOverName(String overName) {
        this.overName = overName;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
