/*
 * Holds three int values that are set and read only through plain accessors. Nothing is checked,
 * so each field is 0 until its setter is called.
 */
package com.selnolor.android.imformation.entity;

/**
 * Body of a follow or unfollow of an article's author.
 */
public class AuthorAttentionReq {

    /**
     * The value is stored as given. The class gives no meaning to its values, and 0 is the unset
     * default.
     */
    private int follow;
    private int informId;
    private int platform;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getInformId() {
        return informId;
    }

    public void setInformId(int informId) {
        this.informId = informId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
