/*
 * One date string and the matches listed under it; MatchSearchResponse holds a list of these, one
 * group per date.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * The matches of one day in a search result.
 */
public class MatchDateListBean {

    private String date;
    /**
     * Null until set.
     */
    private List<MatchListBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<MatchListBean> getList() {
        return list;
    }

    public void setList(List<MatchListBean> list) {
        this.list = list;
    }
}
