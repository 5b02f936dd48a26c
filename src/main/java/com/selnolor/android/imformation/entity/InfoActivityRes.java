/*
 * Wraps a list of notices, each an id, a title and a type int. The class keeps them as given and
 * does no filtering.
 */
package com.selnolor.android.imformation.entity;

import java.util.List;

/**
 * Reply of the rolling notices above the article list; type 1 is an activity, others are bulletins.
 */
public class InfoActivityRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String title;
        /**
         * Per the class note, 1 means an activity. An unset field holds 0 and so falls among the
         * bulletins.
         */
        private int type;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
