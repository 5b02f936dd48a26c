/*
 * Wraps a two-level list: data holds the categories, and each category's children holds full
 * Circle objects, the same type the detail and hot lists carry.
 */
package com.selnolor.android.community.entity;

import java.util.List;

/**
 * Reply of the circle list: the categories, each with its circles.
 */
public class CommunityAllRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category. children stays null if it was never set, so check it before iterating.
     */
    public static class DataBean {

        private String title;
        private List<Circle> children;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<Circle> getChildren() {
            return children;
        }

        public void setChildren(List<Circle> children) {
            this.children = children;
        }
    }
}
