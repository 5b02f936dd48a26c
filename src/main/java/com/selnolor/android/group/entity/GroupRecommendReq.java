/*
 * Request body for one page of recommended groups: pageNum picks the page and pageSize its length.
 * Both are 0 until set, and nothing here checks their bounds.
 */
package com.selnolor.android.group.entity;

/**
 * Body of a recommended group page.
 */
public class GroupRecommendReq {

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
