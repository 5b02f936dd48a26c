/*
 * Carries one basketball match's odds as three lists of per-company ZhiBean rows and one CountBean
 * summary, all inside a DataBean under data. Each row pairs opening values with latest values in
 * three positions: left, middle and right. The summary keeps left and right figures only. The
 * classes only hold values through getters and setters, with no sorting, averaging or range check.
 * The summary is therefore stored as given, not worked out from the rows.
 */
package com.selnolor.android.score.basketball.detail.entity;

import java.util.List;

/**
 * A basketball match's odds by company: handicap (asia), totals (bs) and moneyline (euro), with the moneyline summary.
 */
public class BBIndexNum {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * asia, bs and euro share the ZhiBean type, so one row handler can serve all three. A list
         * that is never set stays null, and callers must treat an empty list and a null one as
         * different cases.
         */
        private List<ZhiBean> asia;
        private List<ZhiBean> bs;
        private List<ZhiBean> euro;
        /**
         * count is a single object, not a list. It is null when absent, so callers should check it
         * before reading into it.
         */
        private CountBean count;

        public List<ZhiBean> getAsia() {
            return asia;
        }

        public void setAsia(List<ZhiBean> asia) {
            this.asia = asia;
        }

        public List<ZhiBean> getBs() {
            return bs;
        }

        public void setBs(List<ZhiBean> bs) {
            this.bs = bs;
        }

        public List<ZhiBean> getEuro() {
            return euro;
        }

        public void setEuro(List<ZhiBean> euro) {
            this.euro = euro;
        }

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        /**
         * A company's opening (left, middle, right) and latest (end...) odds.
         */
        public static class ZhiBean {

            private int cid;
            /**
             * cname is the only readable label on a row, and nothing here stops two rows from
             * sharing a cid.
             */
            private String cname;
            /**
             * Opening values are primitive doubles, so a value the source leaves out reads 0.0 and
             * cannot be told apart from a real 0.0. For example, a row with only endLeft 1.85 set
             * reports left as 0.0.
             */
            private double left;
            private double middle;
            private double right;
            /**
             * Comparing latest values with opening ones gives the move: left 1.90 and endLeft 1.85
             * is a fall of 0.05. Doubles carry binary rounding, so 1.90 - 1.85 may not print as
             * exactly 0.05; format the result before showing it.
             */
            private double endLeft;
            private double endMiddle;
            private double endRight;
            /**
             * An int flag that reads 0 when not set; nothing in this class derives or checks it.
             */
            private int isCurPosition;

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getCname() {
                return cname;
            }

            public void setCname(String cname) {
                this.cname = cname;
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

            public int getIsCurPosition() {
                return isCurPosition;
            }

            public void setIsCurPosition(int isCurPosition) {
                this.isCurPosition = isCurPosition;
            }
        }

        /**
         * Highest, lowest and average moneyline odds, opening and latest.
         */
        public static class CountBean {

            /**
             * Only left and right have max, min and avg forms. There are no middle figures, so a
             * three-column display has no summary value for the middle.
             */
            private double maxLeft;
            private double maxRight;
            private double maxEndLeft;
            private double maxEndRight;
            private double minLeft;
            private double minRight;
            private double minEndLeft;
            private double minEndRight;
            /**
             * Averages arrive stored, not computed. With rows of left 1.80, 1.90 and 2.00 the true
             * mean is 1.90, but nothing here checks avgLeft against the rows.
             */
            private double avgLeft;
            private double avgRight;
            private double avgEndLeft;
            private double avgEndRight;

            public double getMaxLeft() {
                return maxLeft;
            }

            public void setMaxLeft(double maxLeft) {
                this.maxLeft = maxLeft;
            }

            public double getMaxRight() {
                return maxRight;
            }

            public void setMaxRight(double maxRight) {
                this.maxRight = maxRight;
            }

            public double getMaxEndLeft() {
                return maxEndLeft;
            }

            public void setMaxEndLeft(double maxEndLeft) {
                this.maxEndLeft = maxEndLeft;
            }

            public double getMaxEndRight() {
                return maxEndRight;
            }

            public void setMaxEndRight(double maxEndRight) {
                this.maxEndRight = maxEndRight;
            }

            public double getMinLeft() {
                return minLeft;
            }

            public void setMinLeft(double minLeft) {
                this.minLeft = minLeft;
            }

            public double getMinRight() {
                return minRight;
            }

            public void setMinRight(double minRight) {
                this.minRight = minRight;
            }

            public double getMinEndLeft() {
                return minEndLeft;
            }

            public void setMinEndLeft(double minEndLeft) {
                this.minEndLeft = minEndLeft;
            }

            public double getMinEndRight() {
                return minEndRight;
            }

            public void setMinEndRight(double minEndRight) {
                this.minEndRight = minEndRight;
            }

            public double getAvgLeft() {
                return avgLeft;
            }

            public void setAvgLeft(double avgLeft) {
                this.avgLeft = avgLeft;
            }

            public double getAvgRight() {
                return avgRight;
            }

            public void setAvgRight(double avgRight) {
                this.avgRight = avgRight;
            }

            public double getAvgEndLeft() {
                return avgEndLeft;
            }

            public void setAvgEndLeft(double avgEndLeft) {
                this.avgEndLeft = avgEndLeft;
            }

            public double getAvgEndRight() {
                return avgEndRight;
            }

            public void setAvgEndRight(double avgEndRight) {
                this.avgEndRight = avgEndRight;
            }
        }
    }
}
