/*
 * Wraps one page of experts: data holds a DataBean, whose recList carries the ExpertBean entries.
 * Both getters return null until their setters are called.
 */
package com.selnolor.android.recommend.entity;

import java.util.List;

/**
 * One page of experts of a ranking.
 */
public class ExpertListResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holder of the page's list, so the list sits one level below data rather than at the top.
     */
    public static class DataBean {

        private List<ExpertBean> recList;

        public List<ExpertBean> getRecList() {
            return recList;
        }

        public void setRecList(List<ExpertBean> recList) {
            this.recList = recList;
        }
    }
}
