package com.selnolor.android.community.entity;

/**
 * Body of a like on an article; userId is sent as text.
 */
public class InfoLikeReq {

    private int id;
    private String userId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
