/*
 * A data holder for one notice: title, content, two time strings, a user's id, avatar and name,
 * feedback images and reply, and a nested ExtraBean for the target. Both classes implement
 * Serializable, so a notice together with its extra can travel as one Intent extra, as long as the
 * list held in feedbackImg is itself serializable. Neither class declares a serialVersionUID, so
 * changing the fields changes the derived id.
 */
package com.selnolor.android.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A notice of the user centre (like, comment, system or feedback reply).
 */
public class NoticesListBean implements Serializable {

    private String title;
    private String content;
    private String pushTimeStr;
    private String createTime;
    private int userId;
    private String userImg;
    private String userName;
    /**
     * The field stays null unless it is set, so check it before reading the images.
     */
    private List<String> feedbackImg;
    private String feedbackReply;
    /**
     * extra can be null, so check getExtra() before reading getPostType() or getPostId().
     */
    private ExtraBean extra;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public void setPushTimeStr(String pushTimeStr) {
        this.pushTimeStr = pushTimeStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<String> getFeedbackImg() {
        return feedbackImg;
    }

    public void setFeedbackImg(List<String> feedbackImg) {
        this.feedbackImg = feedbackImg;
    }

    public String getFeedbackReply() {
        return feedbackReply;
    }

    public void setFeedbackReply(String feedbackReply) {
        this.feedbackReply = feedbackReply;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * What the notice is about; postType 0 user, 1 information, 2 post, 3 short video.
     */
    public static class ExtraBean implements Serializable {

        /**
         * postId is a plain int whose meaning depends on postType.
         */
        private int postId;
        private String postTitle;
        /**
         * An int defaults to 0, so a postType that was never set reads as the user case listed in
         * the class comment.
         */
        private int postType;

        public int getPostId() {
            return postId;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public void setPostTitle(String postTitle) {
            this.postTitle = postTitle;
        }

        public int getPostType() {
            return postType;
        }

        public void setPostType(int postType) {
            this.postType = postType;
        }
    }
}
