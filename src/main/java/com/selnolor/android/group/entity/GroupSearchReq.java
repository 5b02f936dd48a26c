/*
 * Request body for group search, carrying the paging fields and the query text. Nothing here trims
 * the query or bounds the page fields, and all three are sent as set, so the ints go out as 0 and
 * the query as null if left unset.
 */
package com.selnolor.android.group.entity;

/**
 * 搜索群组 (POST ADDRESS_GROUP_SEARCH): a page of the groups whose name holds query.
 */
public class GroupSearchReq {
    private int pageNum;
    private int pageSize;
    private String query;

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

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }
}
