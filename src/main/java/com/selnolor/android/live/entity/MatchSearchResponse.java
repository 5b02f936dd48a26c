package com.selnolor.android.live.entity;

import java.util.List;

/**
 * Matches found by a search, grouped by date.
 */
public class MatchSearchResponse {

    private List<MatchDateListBean> list;

    public List<MatchDateListBean> getList() {
        return list;
    }

    public void setList(List<MatchDateListBean> list) {
        this.list = list;
    }
}
