/*
 * Wraps one page of plans: data holds a DataBean, whose recList carries RecListBean entries. Each
 * level returns null until it is set.
 */
package com.selnolor.android.recommend.entity;

import java.util.List;

/**
 * One page of plans.
 */
public class RecommendMainRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Same shape as the holder in RecommendMoreRes, so both replies yield a List of RecListBean.
     */
    public static class DataBean {

        private List<RecListBean> recList;

        public List<RecListBean> getRecList() {
            return recList;
        }

        public void setRecList(List<RecListBean> recList) {
            this.recList = recList;
        }
    }
}
