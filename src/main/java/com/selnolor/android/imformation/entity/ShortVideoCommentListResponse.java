package com.selnolor.android.imformation.entity;

import java.util.List;

/**
 * One page of comments on a short video.
 */
public class ShortVideoCommentListResponse {

    private List<ShortVideoComment> comments;

    public List<ShortVideoComment> getComments() {
        return comments;
    }

    public void setComments(List<ShortVideoComment> comments) {
        this.comments = comments;
    }
}
