/*
 * Holds a parsed technical-statistics response: a status code, a message, and one DataBean per
 * statistic row.
 */
package com.selnolor.android.score.basketball.detail.entity;

import java.util.List;

/**
 * 篮球分析——技术统计 (ApiRepo.getBBAppStatisticRequest): each team's averages over its last games,
 * one row a statistic.
 */
public class BBTechStatisticRes {
    private int code;
    private String message;
    /**
     * Rows keep the order they were set in, and BBAnalysisAdvancedFragment draws them in that
     * order.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;//统计项
        /**
         * The averages are strings, so they are shown exactly as sent and are never parsed or
         * rounded here.
         */
        private String home;//主队场均
        private String away;//客队场均

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getAway() {
            return away;
        }

        public void setAway(String away) {
            this.away = away;
        }
    }
}
