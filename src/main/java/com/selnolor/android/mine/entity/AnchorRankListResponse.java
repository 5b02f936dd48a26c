/*
 * Carries an anchor ranking list together with its refresh time as a Serializable holder; the
 * setter stores the caller's list itself, and the field is null until set.
 */
package com.selnolor.android.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 主播排行榜
 */
public class AnchorRankListResponse implements Serializable{

    private String refreshTime;

    private List<AnchorRankListBean> rankList;

    public String getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    public List<AnchorRankListBean> getRankList() {
        return rankList;
    }

    public void setRankList(List<AnchorRankListBean> rankList) {
        this.rankList = rankList;
    }
}
