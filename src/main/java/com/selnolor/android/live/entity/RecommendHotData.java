package com.selnolor.android.live.entity;

import java.util.List;

/**
 * The hot matches recommended on the live home.
 */
public class RecommendHotData {

    private List<RecommendMatchListBean> list;

    public List<RecommendMatchListBean> getList() {
        return list;
    }

    public void setList(List<RecommendMatchListBean> list) {
        this.list = list;
    }
}
