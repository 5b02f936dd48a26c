/*
 * Models one odds reply: a status code and message around a data block that holds a company list,
 * a list of per-company odds rows and one block of summary figures. The odds rows and the company
 * entries are separate lists that share a companyId, so a reader matches them by that id; nothing
 * in these classes ties them by position. Every member is a plain getter/setter pair with no
 * checks or conversions, so an unset object, list or string stays null, an unset int or double
 * stays 0 and an unset boolean stays false.
 */
package com.selnolor.android.score.football.detail.indexnumber.entity;

import java.util.List;

/**
 * The odds of a football match by company (Api.requestFbDetailZhi / requestFbZhi_OUP): the companies and, per company, the opening (left, middle, right) and current (end…) odds.
 */
public class IndexNumRes {
    /**
     * A primitive, so an instance whose code was never set reports 0; nothing in this class
     * compares it with any success value.
     */
    private int code;
    private String message;
    /**
     * Null until setData runs; companyList, zhi and count are all reached through this, so a null
     * here has to be handled before any of them.
     */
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

    /**
     * Holds the three parts of the payload side by side; the two lists can differ in length and
     * order, as nothing here keeps them in step.
     */
    public static class DataBean {
        private List<CompanyListBean> companyList;
        /**
         * One ZhiBean per odds row, each naming its company by companyId.
         */
        private List<ZhiBean> zhi;
        /**
         * A single summary block for the whole reply rather than one per company, so unlike the
         * lists it carries no companyId.
         */
        private CountBean count;

        public List<CompanyListBean> getCompanyList() {
            return companyList;
        }

        public void setCompanyList(List<CompanyListBean> companyList) {
            this.companyList = companyList;
        }

        public List<ZhiBean> getZhi() {
            return zhi;
        }

        public void setZhi(List<ZhiBean> zhi) {
            this.zhi = zhi;
        }

        public CountBean getCount() {
            return count;
        }

        public void setCount(CountBean count) {
            this.count = count;
        }

        /** The highest, lowest and average opening and current odds over the companies. */
        public static class CountBean {
            /**
             * The eighteen names follow one scheme: max, min or avg, then End for the current odds
             * or nothing for the opening ones, then Left, Middle or Right, giving 3 × 2 × 3 = 18
             * doubles; for example minEndRight is the lowest current right-hand value and avgLeft
             * the average opening left-hand value.
             */
            private double maxLeft;
            private double maxMiddle;
            private double maxRight;
            private double maxEndLeft;
            private double maxEndMiddle;
            private double maxEndRight;
            private double minLeft;
            private double minMiddle;
            private double minRight;
            private double minEndLeft;
            private double minEndMiddle;
            private double minEndRight;
            /**
             * The averages are stored as given; this class does no rounding, so a value such as
             * 2.3333333 reaches the caller unchanged.
             */
            private double avgLeft;
            private double avgMiddle;
            private double avgRight;
            private double avgEndLeft;
            private double avgEndMiddle;
            private double avgEndRight;

            public double getMaxLeft() {
                return maxLeft;
            }

            public void setMaxLeft(double maxLeft) {
                this.maxLeft = maxLeft;
            }

            public double getMaxMiddle() {
                return maxMiddle;
            }

            public void setMaxMiddle(double maxMiddle) {
                this.maxMiddle = maxMiddle;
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

            public double getMaxEndMiddle() {
                return maxEndMiddle;
            }

            public void setMaxEndMiddle(double maxEndMiddle) {
                this.maxEndMiddle = maxEndMiddle;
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

            public double getMinMiddle() {
                return minMiddle;
            }

            public void setMinMiddle(double minMiddle) {
                this.minMiddle = minMiddle;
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

            public double getMinEndMiddle() {
                return minEndMiddle;
            }

            public void setMinEndMiddle(double minEndMiddle) {
                this.minEndMiddle = minEndMiddle;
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

            public double getAvgMiddle() {
                return avgMiddle;
            }

            public void setAvgMiddle(double avgMiddle) {
                this.avgMiddle = avgMiddle;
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

            public double getAvgEndMiddle() {
                return avgEndMiddle;
            }

            public void setAvgEndMiddle(double avgEndMiddle) {
                this.avgEndMiddle = avgEndMiddle;
            }

            public double getAvgEndRight() {
                return avgEndRight;
            }

            public void setAvgEndRight(double avgEndRight) {
                this.avgEndRight = avgEndRight;
            }
        }

        /**
         * One company entry: the id that ZhiBean rows point at, the name text and a local
         * selection mark.
         */
        public static class CompanyListBean {
            private int companyId;
            private String nameZh;
            /**
             * False on a new instance and changed only through setSelected; more than one entry
             * can be marked, as nothing here clears the others.
             */
            private boolean selected;

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            /** Shown as the picked company in the detail's company column; not sent by the server. */
            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * One company's odds row: the opening left, middle and right values, and the current ones
         * under the same names prefixed with end.
         */
        public static class ZhiBean {
            private int companyId;
            /**
             * Left and right, opening and current, are held as text while both middle values are
             * doubles, so a caller that compares or sums left or right values has to parse them
             * first, and a missing left is null where a missing middle reads as 0.0.
             */
            private String left;
            private double middle;
            private String right;
            private String endLeft;
            /**
             * Like middle, a double, so an unset current middle cannot be told apart from a real
             * 0.0.
             */
            private double endMiddle;
            private String endRight;

            public int getCompanyId() {
                return companyId;
            }

            public void setCompanyId(int companyId) {
                this.companyId = companyId;
            }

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

            public String getEndLeft() {
                return endLeft;
            }

            public void setEndLeft(String endLeft) {
                this.endLeft = endLeft;
            }

            public double getEndMiddle() {
                return endMiddle;
            }

            public void setEndMiddle(double endMiddle) {
                this.endMiddle = endMiddle;
            }

            public String getEndRight() {
                return endRight;
            }

            public void setEndRight(String endRight) {
                this.endRight = endRight;
            }
        }
    }
}
