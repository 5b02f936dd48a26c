package com.selnolor.android.score.hot.entity;

/**
 * A round of the hot matches' round picker; select marks the round shown.
 */
public class HotRound {
    private int round;
    private boolean select;

    public int getRound() {
        return round;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
