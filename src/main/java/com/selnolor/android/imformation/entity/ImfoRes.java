/*
 * Wraps one page of articles: data holds the paging figures next and totalNumber beside a list of
 * ListBean rows. Each row carries an id, a title, cover images, a column name, counts of reads,
 * likes and comments, and a top value. Nothing is computed; every getter returns its stored field.
 */
package com.selnolor.android.imformation.entity;

import java.util.List;

/**
 * Reply of an article list.
 */
public class ImfoRes {

    /**
     * Null until set, so the paging figures and rows are reached only after checking it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as the reply gives it; this class neither derives it nor checks it against
         * totalNumber.
         */
        private int next;
        private int totalNumber;
        /**
         * May be null or empty on a page with no rows; no size is enforced against totalNumber.
         */
        private List<ListBean> list;

        public int getNext() {
            return next;
        }

        public void setNext(int next) {
            this.next = next;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String title;
            /**
             * A list, so an article may carry more than one cover image. It may be null or empty,
             * so check its size before reading an index.
             */
            private List<String> cover;
            /**
             * A String, not an int, so any comparison against it must be done as text.
             */
            private String coverType;
            private String columnName;
            private int reads;
            private int likes;
            private int comments;
            /**
             * An int rather than a boolean; the reader decides which values mark the row.
             */
            private int top;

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

            public List<String> getCover() {
                return cover;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }

            public String getCoverType() {
                return coverType;
            }

            public void setCoverType(String coverType) {
                this.coverType = coverType;
            }

            public String getColumnName() {
                return columnName;
            }

            public void setColumnName(String columnName) {
                this.columnName = columnName;
            }

            public int getReads() {
                return reads;
            }

            public void setReads(int reads) {
                this.reads = reads;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public int getComments() {
                return comments;
            }

            public void setComments(int comments) {
                this.comments = comments;
            }

            public int getTop() {
                return top;
            }

            public void setTop(int top) {
                this.top = top;
            }
        }
    }
}
