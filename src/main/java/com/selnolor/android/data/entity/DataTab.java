package com.selnolor.android.data.entity;

import android.os.Parcelable;

/**
 * A league tab of the data pages. Subclasses say which league it is and what the tab shows, and
 * write these fields with their own in writeToParcel.
 */
public abstract class DataTab implements Parcelable {

    protected int id;
    protected int type;
    protected int curSeasonId;
    protected String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurSeasonId() {
        return curSeasonId;
    }

    public void setCurSeasonId(int curSeasonId) {
        this.curSeasonId = curSeasonId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The text of the tab.
     */
    public abstract String getTab();

    /**
     * The league the tab stands for.
     */
    public abstract int getLeagueId();
}
