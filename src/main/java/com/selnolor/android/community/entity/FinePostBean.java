package com.selnolor.android.community.entity;

/**
 * One chosen ("精选") post in the feed's chosen row: only its id and title, copied from the page-1
 * posts flagged isChosen.
 */
public class FinePostBean {

    private int postId;
    private String title;

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
