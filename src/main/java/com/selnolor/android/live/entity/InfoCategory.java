package com.selnolor.android.live.entity;

/**
 * The title row above a list of replies, with the number of replies (hidden when notShowCount).
 */
public class InfoCategory {

    private String title;
    private int count;
    private boolean notShowCount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isNotShowCount() {
        return notShowCount;
    }

    public void setNotShowCount(boolean notShowCount) {
        this.notShowCount = notShowCount;
    }
}
