package com.selnolor.android.live.entity;

import java.util.List;

/**
 * The row of hot matches on the recommend page.
 */
public class RecommendMatchListResponse {

    private List<RecommendMatchListBean> list;

    public RecommendMatchListResponse(List<RecommendMatchListBean> list) {
        this.list = list;
    }

    public List<RecommendMatchListBean> getList() {
        return list;
    }

    public void setList(List<RecommendMatchListBean> list) {
        this.list = list;
    }
}
