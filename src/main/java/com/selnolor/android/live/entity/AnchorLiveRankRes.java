/*
 * Holds two ranking lists of LiveRankListBean, week and day, behind plain accessors. It is
 * Serializable, and either list stays null until set.
 */
package com.selnolor.android.live.entity;

import java.io.Serializable;
import java.util.List;

public class AnchorLiveRankRes implements Serializable {

    private List<LiveRankListBean> week;
    private List<LiveRankListBean> day;

    public List<LiveRankListBean> getWeek() {
        return week;
    }

    public void setWeek(List<LiveRankListBean> week) {
        this.week = week;
    }

    public List<LiveRankListBean> getDay() {
        return day;
    }

    public void setDay(List<LiveRankListBean> day) {
        this.day = day;
    }
}
