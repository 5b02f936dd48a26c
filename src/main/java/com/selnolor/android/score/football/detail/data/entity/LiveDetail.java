/*
 * Holds a response as an int code, a message and a list of DataBean rows, with plain getters and
 * setters and no checks or conversions. A reader gets back exactly what was set, so any field
 * never filled reads as null, 0 or 0L.
 */
package com.selnolor.android.score.football.detail.data.entity;

import java.util.List;

/**
 * x
 */
public class LiveDetail {
    /**
     * Stays 0 until set, so a payload without a code can't be told apart from one whose code is 0.
     */
    private int code;
    private String message;
    /**
     * Null when the payload has no list; getData returns this same reference, so changes made to
     * the returned list show up in this object.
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

    /**
     * One change of a company's live odds: match minute and score at the change, the three values
     * (home / draw or line / away) and when it changed.
     */
    public static class DataBean {
        /**
         * An int whose values are not defined in this class.
         */
        private int status;
        /**
         * Minute and score are kept as text, so any ordering by minute must parse them first.
         */
        private String matchTime;
        private String score;
        /**
         * The three values are strings, not numbers, so comparing two changes needs parsing and a
         * plan for null or empty text.
         */
        private String left;
        private String middle;
        private String right;
        /**
         * A long with no unit fixed here, read back as set.
         */
        private long changeTime;
        private int close;//1 封盘

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getLeft() {
            return left;
        }

        public void setLeft(String left) {
            this.left = left;
        }

        public String getMiddle() {
            return middle;
        }

        public void setMiddle(String middle) {
            this.middle = middle;
        }

        public String getRight() {
            return right;
        }

        public void setRight(String right) {
            this.right = right;
        }

        public long getChangeTime() {
            return changeTime;
        }

        public void setChangeTime(long changeTime) {
            this.changeTime = changeTime;
        }

        public int getClose() {
            return close;
        }

        public void setClose(int close) {
            this.close = close;
        }
    }

}
