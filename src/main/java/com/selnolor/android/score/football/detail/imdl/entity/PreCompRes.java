/*
 * Holds a response envelope: an int code, a message string and a DataBean payload, each read and
 * written only through plain getters and setters with no checks or conversion. DataBean wraps one
 * list, zhi, of ZhiBean rows. Each row carries a zhiType, three double triples (left/middle/right,
 * their end variants and their run variants), two long timestamps, the ints close, status and
 * companyId, and score and time as strings. The static classes nest the same way the data does, so
 * a caller walks getData().getZhi() and then each row's getters.
 */
package com.selnolor.android.score.football.detail.imdl.entity;

import java.util.List;

public class PreCompRes {
    private String message;
    private int code;
    /**
     * Stays null until setData is called, so a caller reading getData().getZhi() needs a null
     * check at both steps when a response had no payload.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * May be null rather than empty when never set; setZhi stores and getZhi returns the same
         * reference, so changes made through getZhi() are seen by every holder of this DataBean.
         */
        private List<ZhiBean> zhi;

        public List<ZhiBean> getZhi() {
            return zhi;
        }

        public void setZhi(List<ZhiBean> zhi) {
            this.zhi = zhi;
        }

        public static class ZhiBean {
            /**
             * Any primitive field left unset keeps the Java default, 0 or 0.0, which the getters
             * cannot tell apart from a real zero value.
             */
            private int zhiType;
            private double left;
            private double middle;
            private double right;
            private double endLeft;
            private double endMiddle;
            private double endRight;
            /**
             * The two timestamps are long rather than int, so values beyond the int range fit
             * without overflow.
             */
            private long changeTime;
            private long endChangeTime;
            private int close;
            private double runLeft;
            private double runMiddle;
            private double runRight;
            private int status;
            /**
             * score and time are kept as raw text with no parsing, so any formatting is left to
             * whoever displays them; both are null until set.
             */
            private String score;
            private String time;
            private int companyId;

            public int getZhiType() {
                return zhiType;
            }

            public void setZhiType(int zhiType) {
                this.zhiType = zhiType;
            }

            public double getLeft() {
                return left;
            }

            public void setLeft(double left) {
                this.left = left;
            }

            public double getMiddle() {
                return middle;
            }

            public void setMiddle(double middle) {
                this.middle = middle;
            }

            public double getRight() {
                return right;
            }

            public void setRight(double right) {
                this.right = right;
            }

            public double getEndLeft() {
                return endLeft;
            }

            public void setEndLeft(double endLeft) {
                this.endLeft = endLeft;
            }

            public double getEndMiddle() {
                return endMiddle;
            }

            public void setEndMiddle(double endMiddle) {
                this.endMiddle = endMiddle;
            }

            public double getEndRight() {
                return endRight;
            }

            public void setEndRight(double endRight) {
                this.endRight = endRight;
            }

            public long getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(long changeTime) {
                this.changeTime = changeTime;
            }

            public long getEndChangeTime() {
                return endChangeTime;
            }

            public void setEndChangeTime(long endChangeTime) {
                this.endChangeTime = endChangeTime;
            }

            public int getClose() {
                return close;
            }

            public void setClose(int close) {
                this.close = close;
            }

            public double getRunLeft() {
                return runLeft;
            }

            public void setRunLeft(double runLeft) {
                this.runLeft = runLeft;
            }

            public double getRunMiddle() {
                return runMiddle;
            }

            public void setRunMiddle(double runMiddle) {
                this.runMiddle = runMiddle;
            }

            public double getRunRight() {
                return runRight;
            }

            public void setRunRight(double runRight) {
                this.runRight = runRight;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }
        }
    }
}
