/*
 * Pairs a label with its value, both kept as strings, so numbers arrive here already formatted as
 * text.
 */
package com.selnolor.android.score.football.detail.data.entity;

/**
 * One statistic row of the player popup.
 */
public class PlayerData {
    private String desc;
    private String value;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
