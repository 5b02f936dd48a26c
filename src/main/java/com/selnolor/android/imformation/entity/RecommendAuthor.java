/*
 * Describes one author by id, name and head image, with an int follow state and a list of
 * ShortVideo entries for that author's videos.
 */
package com.selnolor.android.imformation.entity;

import java.util.List;

/**
 * An author recommended on the short video page, with two of his videos.
 */
public class RecommendAuthor {

    private int userId;
    private String userName;
    private String headImg;
    /**
     * An int state read and written as given. This class defines no values for it and starts it at
     * 0.
     */
    private int attentionState;
    /**
     * Typed as ShortVideo, so each entry carries its own author fields too; nothing here checks
     * that they match userId.
     */
    private List<ShortVideo> movie;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }

    public List<ShortVideo> getMovie() {
        return movie;
    }

    public void setMovie(List<ShortVideo> movie) {
        this.movie = movie;
    }
}
