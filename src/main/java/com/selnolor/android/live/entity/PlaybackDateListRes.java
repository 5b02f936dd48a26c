/*
 * One date string with the PlaybackListBean entries for it; nothing here sorts the entries or
 * checks that each falls on that date.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * An anchor's playbacks of one day.
 */
public class PlaybackDateListRes {

    private String date;
    private List<PlaybackListBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<PlaybackListBean> getList() {
        return list;
    }

    public void setList(List<PlaybackListBean> list) {
        this.list = list;
    }
}
