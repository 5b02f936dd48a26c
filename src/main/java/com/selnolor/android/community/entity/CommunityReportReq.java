/*
 * Carries the request body for reporting a post. postId picks the post, while actionType and
 * reason are int codes whose values this class does not check.
 */
package com.selnolor.android.community.entity;

/**
 * Body of a report on a post.
 */
public class CommunityReportReq {

    private int postId;
    private int actionType;
    private int reason;

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }
}
