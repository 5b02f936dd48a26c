/*
 * Holds the ranking's experts directly as the data list, with no inner holder; getData is null
 * until set.
 */
package com.selnolor.android.recommend.entity;

import java.util.List;

/**
 * Reply of the expert ranking.
 */
public class ExpertResponse {

    private List<ExpertBean> data;

    public List<ExpertBean> getData() {
        return data;
    }

    public void setData(List<ExpertBean> data) {
        this.data = data;
    }
}
