/*
 * Wraps a reply whose data is a list of DataBean entries, one per banner. Each entry carries an
 * image, a title and the fields that decide where a tap leads. The class only stores what it is
 * given; choosing between an inner page and the outer link is left to whoever reads jumpType.
 */
package com.selnolor.android.imformation.entity;

import java.util.List;

/**
 * Reply of a banner list. jumpType 1 opens an inner page (innerPageId, targetId), 2 the outer link.
 */
public class BannerRes {

    /**
     * Null until set, so readers must handle a missing list as well as an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A flat banner row whose fields are read through their getters; no field depends on another
     * inside this class.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String bannerImg;
        /**
         * Selects which of the other fields matter. Per the class note, 1 uses innerPageId with
         * targetId and 2 uses outerLink; the fields not used for a given type may hold 0 or null.
         */
        private int jumpType;
        private int innerPageId;
        /**
         * Kept as a String, unlike the int innerPageId, so it is passed on as text alongside that
         * page id.
         */
        private String targetId;
        private String outerLink;
        private int sportType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBannerImg() {
            return bannerImg;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public int getJumpType() {
            return jumpType;
        }

        public void setJumpType(int jumpType) {
            this.jumpType = jumpType;
        }

        public int getInnerPageId() {
            return innerPageId;
        }

        public void setInnerPageId(int innerPageId) {
            this.innerPageId = innerPageId;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getOuterLink() {
            return outerLink;
        }

        public void setOuterLink(String outerLink) {
            this.outerLink = outerLink;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }
    }
}
