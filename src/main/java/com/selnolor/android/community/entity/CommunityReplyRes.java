/*
 * Models one page of comments under a post. data carries the paging values and a list of comments,
 * and each comment carries its own counters and a list of child replies. Both comment types are
 * Serializable, so a comment and its replies can travel together through an Intent or Bundle as
 * one object.
 */
package com.selnolor.android.community.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of a comment list: one page of comments with their first replies.
 */
public class CommunityReplyRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The getters hand back the stored list itself, not a copy, so adding to getComments() changes
     * this object.
     */
    public static class DataBean {

        /**
         * next and totalNum are stored as received. totalNum can exceed comments.size(), because
         * comments holds only this page.
         */
        private int next;
        private int totalNum;
        private List<CommentsBean> comments;

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        /**
         * Serializable so one comment can be put in an Intent or Bundle. Java serialization also
         * walks the children list, which is why ChildrenBean must be Serializable too; otherwise
         * writing a comment that has replies throws NotSerializableException.
         */
        public static class CommentsBean implements Serializable {

            /**
             * id is the comment's own key, and postId points to the post it belongs to, the same
             * value CommunityReplyReq sends as postId.
             */
            private int id;
            private int postId;
            private String postTitle;
            private String userName;
            private String userImg;
            private String content;
            /**
             * A ready-made time string as sent; nothing here parses or formats it.
             */
            private String pushTimeStr;
            private int likeNum;
            /**
             * hasLike and showReply are int flags, so an object whose flags were never set reads 0
             * for them.
             */
            private int hasLike;
            /**
             * replyNum is a separate count and need not equal children.size(), since children
             * holds only the first replies.
             */
            private int replyNum;
            private int showReply;
            private String toUserName;
            private int circleId;
            private String circleName;
            /**
             * The accessors return and replace this same list object; it stays null if it was
             * never set.
             */
            private List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public int getReplyNum() {
                return replyNum;
            }

            public void setReplyNum(int replyNum) {
                this.replyNum = replyNum;
            }

            public int getShowReply() {
                return showReply;
            }

            public void setShowReply(int showReply) {
                this.showReply = showReply;
            }

            public String getToUserName() {
                return toUserName;
            }

            public void setToUserName(String toUserName) {
                this.toUserName = toUserName;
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

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * A reply under a comment: who wrote it, whom it answers and its text, with no
             * counters or likes of its own.
             */
            public static class ChildrenBean implements Serializable {

                /**
                 * id identifies this reply itself, while CommunityReplyReq.parentId takes the id
                 * of the comment being answered.
                 */
                private int id;
                private String userName;
                private String toUserName;
                private String content;
                private int showReply;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getToUserName() {
                    return toUserName;
                }

                public void setToUserName(String toUserName) {
                    this.toUserName = toUserName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getShowReply() {
                    return showReply;
                }

                public void setShowReply(int showReply) {
                    this.showReply = showReply;
                }
            }
        }
    }
}
