package com.selnolor.android.recommend.entity;

import java.util.List;

/**
 * The other plans of an expert for the same match, shown when a plan is expanded.
 */
public class RecommendMoreRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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
