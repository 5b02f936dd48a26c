/*
 * Holds a single post with everything its detail screen shows: content and images, author, circle,
 * the reader's own follow, collect and like state, and the like and comment counts. All values sit
 * in the nested DataBean under data, and there is no logic beyond the accessors.
 */
package com.selnolor.android.community.entity;

import java.util.List;

/**
 * Reply of the post detail address.
 */
public class PostDetailRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike PostListRes.PostListBean, this carries the full content and the follow and collect
     * flags, and userId here is an int rather than a long.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String content;
        /**
         * Image addresses as sent. The field stays null if it was never set, so a post without
         * images may give null rather than an empty list.
         */
        private List<String> imageList;
        private int userId;
        private String userName;
        private String userImg;
        /**
         * Already formatted by the sender; nothing here parses it.
         */
        private String pushTimeStr;
        private int readCount;
        /**
         * An Integer rather than an int, so a missing value stays null instead of 0. Unboxing it
         * into an int without a null check throws NullPointerException, while the list bean's
         * auditStatus is a plain int.
         */
        private Integer auditStatus;
        private int circleId;
        private String circleName;
        private String circleLogo;
        /**
         * follow, collect and hasLike are int flags that read 0 when unset.
         */
        private int follow;
        private int collect;
        private int hasLike;
        /**
         * These are plain counts that this class does not keep in step with hasLike, so toggling a
         * like means updating both values.
         */
        private int likeNum;
        private int commentNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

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

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getPushTimeStr() {
            return pushTimeStr;
        }

        public void setPushTimeStr(String pushTimeStr) {
            this.pushTimeStr = pushTimeStr;
        }

        public int getReadCount() {
            return readCount;
        }

        public void setReadCount(int readCount) {
            this.readCount = readCount;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public int getCircleId() {
            return circleId;
        }

        public void setCircleId(int circleId) {
            this.circleId = circleId;
        }

        public String getCircleName() {
            return circleName;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public String getCircleLogo() {
            return circleLogo;
        }

        public void setCircleLogo(String circleLogo) {
            this.circleLogo = circleLogo;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getHasLike() {
            return hasLike;
        }

        public void setHasLike(int hasLike) {
            this.hasLike = hasLike;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }
    }
}
