package com.selnolor.android.message.entity;

/**
 * A user's space; userId is the id a private chat is opened with.
 */
public class UserSpaceBean {

    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
