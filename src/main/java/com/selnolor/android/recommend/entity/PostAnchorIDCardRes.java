/*
 * Reply to an identity-card upload: code is returned as a plain int, and data wraps the list of
 * stored picture addresses. Nothing here checks code before data is read, so callers must do so
 * themselves.
 */
package com.selnolor.android.recommend.entity;

import java.util.List;

/**
 * Reply of the identity card upload: the stored address of each picture.
 */
public class PostAnchorIDCardRes {

    /**
     * Kept as a raw int; this class attaches no meaning to any value.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner holder, so the addresses are reached through getData().getList(), and either step may
     * be null.
     */
    public static class DataBean {

        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
