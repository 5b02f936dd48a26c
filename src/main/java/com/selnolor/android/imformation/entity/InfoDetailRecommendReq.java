/*
 * Built by setting the author, the column number, the platform, the current article id and a page
 * object, then sent as one body. It declares its own PageParamBean with the same two fields as
 * InfoReq's, but the two types are distinct and cannot be swapped.
 */
package com.selnolor.android.imformation.entity;

/**
 * Body of the articles recommended under an article: same author and column, without the current one.
 */
public class InfoDetailRecommendReq {

    private String author;
    private String columnNo;
    private int platform;
    /**
     * Names the article being read so it can be left out of the results; 0 is the unset default.
     */
    private int currentId;
    /**
     * Null until set, which leaves the request with no page part.
     */
    private PageParamBean pageParam;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getColumnNo() {
        return columnNo;
    }

    public void setColumnNo(String columnNo) {
        this.columnNo = columnNo;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getCurrentId() {
        return currentId;
    }

    public void setCurrentId(int currentId) {
        this.currentId = currentId;
    }

    public PageParamBean getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageParamBean pageParam) {
        this.pageParam = pageParam;
    }

    /**
     * pageNum and pageSize both start at 0. Set both before sending, since this bean fills in no
     * defaults.
     */
    public static class PageParamBean {

        private int pageNum;
        private int pageSize;

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
