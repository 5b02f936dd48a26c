/*
 * Holds the followed circles as a flat list of slim entries, each carrying only id, title and logo
 * rather than a full Circle.
 */
package com.selnolor.android.community.entity;

import java.util.List;

/**
 * The circles the user follows, shown as one horizontal strip.
 */
public class MyAttentionCircleRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only these three fields are present; unlike Circle, there are no fans, post count or follow
     * state.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String logo;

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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
