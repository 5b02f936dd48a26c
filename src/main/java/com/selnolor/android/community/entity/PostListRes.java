/*
 * Holds one page of the post feed: data carries the paging values and a list of post summaries.
 * Each summary is Serializable, so one can be passed whole through an Intent or Bundle.
 */
package com.selnolor.android.community.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a post list: one page of posts and the next page number.
 */
public class PostListRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * getPostList returns the stored list itself, so appending the following page to it changes
     * this object.
     */
    public static class DataBean {

        /**
         * next is the page to request after this one. total is the overall count and can exceed
         * postList.size().
         */
        private int next;
        private int total;
        /**
         * A long rather than an int, so values beyond the int range fit. It is stored as sent, and
         * nothing here compares it.
         */
        private long maxTs;
        private List<PostListBean> postList;

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public long getMaxTs() {
            return maxTs;
        }

        public void setMaxTs(long maxTs) {
            this.maxTs = maxTs;
        }

        public List<PostListBean> getPostList() {
            return postList;
        }

        public void setPostList(List<PostListBean> postList) {
            this.postList = postList;
        }

        /**
         * A post summary without the content text. It is Serializable so it can ride in an Intent
         * or Bundle, and its list and string fields are serialized with it.
         */
        public static class PostListBean implements Serializable {

            private int id;
            private String title;
            /**
             * This is a long here, while PostDetailRes.DataBean.userId is an int, so comparing the
             * two needs care with values above Integer.MAX_VALUE.
             */
            private long userId;
            private String userName;
            private String userImg;
            /**
             * Image addresses as sent. The field is null if it was never set, so check it before
             * counting thumbnails.
             */
            private List<String> imageList;
            private int likeNum;
            /**
             * hasLike is an int flag and likeNum is a separate count, so toggling a like means
             * updating both.
             */
            private int hasLike;
            private int commentNum;
            private int circleId;
            private String circleName;
            private String circleLogo;
            /**
             * An int flag rather than a boolean; an unset value reads 0.
             */
            private int isChosen;
            private String pushTimeStr;
            /**
             * A plain int, so an absent value reads 0, whereas PostDetailRes.DataBean keeps this
             * field as an Integer that can be null.
             */
            private int auditStatus;
            /**
             * parentCircle is plain text, while circleId, circleName and circleLogo describe the
             * post's own circle.
             */
            private String parentCircle;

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

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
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

            public List<String> getImageList() {
                return imageList;
            }

            public void setImageList(List<String> imageList) {
                this.imageList = imageList;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            public int getHasLike() {
                return hasLike;
            }

            public void setHasLike(int hasLike) {
                this.hasLike = hasLike;
            }

            public int getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(int commentNum) {
                this.commentNum = commentNum;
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

            public int getIsChosen() {
                return isChosen;
            }

            public void setIsChosen(int isChosen) {
                this.isChosen = isChosen;
            }

            public String getPushTimeStr() {
                return pushTimeStr;
            }

            public void setPushTimeStr(String pushTimeStr) {
                this.pushTimeStr = pushTimeStr;
            }

            public int getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getParentCircle() {
                return parentCircle;
            }

            public void setParentCircle(String parentCircle) {
                this.parentCircle = parentCircle;
            }
        }
    }
}
