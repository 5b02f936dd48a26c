package com.selnolor.android.score.football.entity;

/**
 * One event on a live match's time bar: where it sits (position), its minute and its event type.
 */
public class LiveStateBean {
    private int position;
    private int time;
    private int type;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
