package com.selnolor.android.live.entity;

/**
 * A line of the football filter: its kind (type: SelectConst.REQ_LETTER_TYPE_LET_BALL "让球" or REQ_LETTER_TYPE_BIG_SMALL "大小球"), the line and how many matches have it.
 */
public class HandicapData {
    private String type;
    private String handicap;
    private int count;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
