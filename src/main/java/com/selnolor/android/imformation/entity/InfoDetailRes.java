/*
 * Wraps one article's detail in data: its title, author and author logo, creation time, content,
 * images and labels. It also holds the reader's follow, like and collect state and the like and
 * comment counts. LabelsBean sits at the outer level, not inside DataBean, so it is named
 * InfoDetailRes.LabelsBean. The class holds what it is given and computes nothing.
 */
package com.selnolor.android.imformation.entity;

import java.util.List;

/**
 * Reply of an article's detail.
 */
public class InfoDetailRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String author;
        private String authorLogo;
        /**
         * Kept as text and not parsed here, so display uses the reply's own format.
         */
        private String createTime;
        /**
         * The article body is held as one String; this class does not split or change it.
         */
        private String content;
        private List<String> images;
        /**
         * Each label is a name with a logo. The list is null when the reply gives no labels.
         */
        private List<LabelsBean> labels;
        /**
         * follow, hasLike and collect are int flags for the current reader. The class gives no
         * meaning to their values, and each is 0 until set.
         */
        private int follow;
        private String columnNo;
        /**
         * likes is a count while hasLike is a flag, so code that changes one after a like action
         * may need to change the other to keep them consistent.
         */
        private int likes;
        private int hasLike;
        private int collect;
        private int comments;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthorLogo() {
            return authorLogo;
        }

        public void setAuthorLogo(String authorLogo) {
            this.authorLogo = authorLogo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public String getColumnNo() {
            return columnNo;
        }

        public void setColumnNo(String columnNo) {
            this.columnNo = columnNo;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getHasLike() {
            return hasLike;
        }

        public void setHasLike(int hasLike) {
            this.hasLike = hasLike;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }
    }

    /**
     * The shape of every entry in labels; both fields may be null.
     */
    public static class LabelsBean {

        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
