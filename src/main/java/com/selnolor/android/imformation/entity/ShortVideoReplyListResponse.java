package com.selnolor.android.imformation.entity;

import java.util.List;

/**
 * One page of replies to a short video comment.
 */
public class ShortVideoReplyListResponse {

    private List<ShortVideoReply> comments;

    public List<ShortVideoReply> getComments() {
        return comments;
    }

    public void setComments(List<ShortVideoReply> comments) {
        this.comments = comments;
    }
}
