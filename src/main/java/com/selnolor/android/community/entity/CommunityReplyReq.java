package com.selnolor.android.community.entity;

/**
 * Body of a comment or reply on a post; parentId is the comment replied to.
 */
public class CommunityReplyReq {

    private int parentId;
    private int postId;
    private String content;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
