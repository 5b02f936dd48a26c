/*
 * Holds a page of NoticesListBean notices together with a next value and four int marks. Each is a
 * plain field behind a getter and setter, and nothing here computes or validates them.
 */
package com.selnolor.android.mine.entity;

import java.util.List;

/**
 * One page of the user centre's notices, with the unread marks of the four categories.
 */
public class UserNoticeResp {

    private List<NoticesListBean> notices;
    private int next;
    /**
     * The four marks are separate ints, one for each category named in the field. Nothing here
     * ties them to the notices list or to each other, so each must be set on its own.
     */
    private int likeMark;
    private int commentMark;
    private int sysMark;
    private int feedbackMark;

    public List<NoticesListBean> getNotices() {
        return notices;
    }

    public void setNotices(List<NoticesListBean> notices) {
        this.notices = notices;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public int getLikeMark() {
        return likeMark;
    }

    public void setLikeMark(int likeMark) {
        this.likeMark = likeMark;
    }

    public int getCommentMark() {
        return commentMark;
    }

    public void setCommentMark(int commentMark) {
        this.commentMark = commentMark;
    }

    public int getSysMark() {
        return sysMark;
    }

    public void setSysMark(int sysMark) {
        this.sysMark = sysMark;
    }

    public int getFeedbackMark() {
        return feedbackMark;
    }

    public void setFeedbackMark(int feedbackMark) {
        this.feedbackMark = feedbackMark;
    }
}
