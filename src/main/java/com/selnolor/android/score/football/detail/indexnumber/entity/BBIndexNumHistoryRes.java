/*
 * Holds a response whose data object carries three lists of odds changes, one per odds type, each
 * entry giving the three values, the return rate and the time of the change. A reader takes the
 * list that matches the type it requested; the beans are filled by property name from the JSON.
 */
package com.selnolor.android.score.football.detail.indexnumber.entity;

import java.util.List;

/**
 * One company's changes of a basketball match's odds, newest first, under the odds type asked
 * for: asia 让分, euro 胜负, bs 总分.
 */
public class BBIndexNumHistoryRes {
    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each list is null when its key is absent from the payload.
         */
        private List<HistoryBean> asia;
        private List<HistoryBean> euro;
        private List<HistoryBean> bs;

        public List<HistoryBean> getAsia() {
            return asia;
        }

        public void setAsia(List<HistoryBean> asia) {
            this.asia = asia;
        }

        public List<HistoryBean> getEuro() {
            return euro;
        }

        public void setEuro(List<HistoryBean> euro) {
            this.euro = euro;
        }

        public List<HistoryBean> getBs() {
            return bs;
        }

        public void setBs(List<HistoryBean> bs) {
            this.bs = bs;
        }

        /**
         * A line as it was from changeTime (seconds) on.
         */
        public static class HistoryBean {
            /**
             * Primitive doubles: a missing value reads as 0.0, indistinguishable from a real 0.
             */
            private double left;
            private double middle;
            private double right;
            /**
             * Text, unlike the three doubles, so it is shown as sent with no rounding here.
             */
            private String returnRate;//返还率
            /**
             * Seconds; multiply by 1000 for java.util.Date or other millisecond APIs.
             */
            private long changeTime;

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

            public String getReturnRate() {
                return returnRate;
            }

            public void setReturnRate(String returnRate) {
                this.returnRate = returnRate;
            }

            public long getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(long changeTime) {
                this.changeTime = changeTime;
            }
        }
    }
}
