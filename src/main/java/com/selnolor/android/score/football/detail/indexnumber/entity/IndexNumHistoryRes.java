/*
 * Holds a response whose data is a list of odds changes for one company, each with the values,
 * return rate, match status and either a timestamp or a minute. All types are plain beans filled
 * by property name from the JSON.
 */
package com.selnolor.android.score.football.detail.indexnumber.entity;

import java.util.List;

/**
 * The odds history of one company for a football match (Api.requestFbDetailZhiChild): each change, before the match (status 1, changeTime in seconds) or in play (status above 1, time = the minute).
 */
public class IndexNumHistoryRes {
    private int code;
    private String message;
    /**
     * A plain list, not wrapped in another object; null when the payload has no data.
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
        /**
         * left and right are text while middle is a double, so the line can be compared
         * numerically and the outer values are shown as sent.
         */
        private String left;
        private double middle;
        private String right;
        /**
         * Decides which time field to show: changeTime when status is 1, time otherwise.
         */
        private int status;
        /**
         * Seconds; multiply by 1000 for java.util.Date.
         */
        private long changeTime;
        /**
         * The in-play minute kept as text.
         */
        private String time;
        /**
         * Primitive double, so a missing value reads as 0.0.
         */
        private double returnRate;

        public String getLeft() {
            return left;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public double getMiddle() {
            return middle;
        }

        public void setMiddle(double middle) {
            this.middle = middle;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(long changeTime) {
            this.changeTime = changeTime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public double getReturnRate() {
            return returnRate;
        }

        public void setReturnRate(double returnRate) {
            this.returnRate = returnRate;
        }
    }
}
