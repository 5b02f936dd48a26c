/*
 * Holds odds updates for one basketball match as two lists of per-company rows, asia and bs,
 * inside a DataBean under data. Each row carries only latest values, as Strings, with no opening
 * values or company name. It also has two int colour flags, for the left and right values;
 * endMiddle has no flag. Nothing is validated or computed here.
 */
package com.selnolor.android.score.basketball.detail.entity;

import java.util.List;

/**
 * A basketball match's odds shown with its live situation; pushed odds update the end values and their colour flags.
 */
public class BBImdlIndexNum {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Either list is null until set. getAsia and getBs return the stored list itself, so
         * changes made through it show up in this bean.
         */
        private List<IndexNumberBean> asia;
        private List<IndexNumberBean> bs;

        public List<IndexNumberBean> getAsia() {
            return asia;
        }

        public void setAsia(List<IndexNumberBean> asia) {
            this.asia = asia;
        }

        public List<IndexNumberBean> getBs() {
            return bs;
        }

        public void setBs(List<IndexNumberBean> bs) {
            this.bs = bs;
        }

        /**
         * The *_color flags are 1 when the value fell, 2 when it rose, 0 when unchanged.
         */
        public static class IndexNumberBean {

            private int cid;
            /**
             * Kept as text, unlike the double end values in BBIndexNum.ZhiBean, so moving a value
             * from one to the other needs a parse.
             */
            private String endLeft;
            private String endMiddle;
            private String endRight;
            /**
             * A flag that is never set reads 0, the same as unchanged, so a missing flag and an
             * unchanged value look alike.
             */
            private int endLeft_color;
            private int endRight_color;

            public int getCid() {
                return cid;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public String getEndLeft() {
                return endLeft;
            }

            public void setEndLeft(String endLeft) {
                this.endLeft = endLeft;
            }

            public String getEndMiddle() {
                return endMiddle;
            }

            public void setEndMiddle(String endMiddle) {
                this.endMiddle = endMiddle;
            }

            public String getEndRight() {
                return endRight;
            }

            public void setEndRight(String endRight) {
                this.endRight = endRight;
            }

            public int getEndLeft_color() {
                return endLeft_color;
            }

            public void setEndLeft_color(int endLeft_color) {
                this.endLeft_color = endLeft_color;
            }

            public int getEndRight_color() {
                return endRight_color;
            }

            public void setEndRight_color(int endRight_color) {
                this.endRight_color = endRight_color;
            }
        }
    }
}
