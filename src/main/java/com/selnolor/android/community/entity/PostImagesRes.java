/*
 * Models an upload reply that keeps the status code next to the data, with one DataBean per stored
 * image holding just its src address.
 */
package com.selnolor.android.community.entity;

import java.util.List;

/**
 * Reply of an image upload: the stored address of each image sent.
 */
public class PostImagesRes {

    /**
     * The status code as sent; this class attaches no meaning to its values.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String src;

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }
}
