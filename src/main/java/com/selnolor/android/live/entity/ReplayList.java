/*
 * One day of replays: the date and weekday strings plus the ReplayListRes records for that day. It
 * holds them and checks nothing.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * The replays of one day: date, weekday and the records.
 */
public class ReplayList {

    /**
     * These are copies of the date and week that each record in the list also carries.
     */
    private String date;
    private String week;
    private List<ReplayListRes.DataBean.RecordsBean> recordsBeans;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<ReplayListRes.DataBean.RecordsBean> getRecordsBeans() {
        return recordsBeans;
    }

    public void setRecordsBeans(List<ReplayListRes.DataBean.RecordsBean> recordsBeans) {
        this.recordsBeans = recordsBeans;
    }
}
