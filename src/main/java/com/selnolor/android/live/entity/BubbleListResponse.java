/*
 * Wraps a list of ListBean entries, each pairing a bubble level and an image with a remaining
 * count. The outer list is null until setList runs.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * The user's bubble barrages: level, picture and how many are left.
 */
public class BubbleListResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int bubbleLevel;
        /**
         * bubbleNum is a plain int. No method here counts it down or puts a bound on it.
         */
        private int bubbleNum;
        private String bubbleImg;

        public int getBubbleLevel() {
            return bubbleLevel;
        }

        public void setBubbleLevel(int bubbleLevel) {
            this.bubbleLevel = bubbleLevel;
        }

        public int getBubbleNum() {
            return bubbleNum;
        }

        public void setBubbleNum(int bubbleNum) {
            this.bubbleNum = bubbleNum;
        }

        public String getBubbleImg() {
            return bubbleImg;
        }

        public void setBubbleImg(String bubbleImg) {
            this.bubbleImg = bubbleImg;
        }
    }
}
