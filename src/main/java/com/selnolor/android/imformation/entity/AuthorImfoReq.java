package com.selnolor.android.imformation.entity;

/**
 * Body of the article list of one author, with the page under pageParam.
 */
public class AuthorImfoReq {

    private int authorId;
    private int platform;
    /**
     * Stays null until setPageParam is called. The getter returns the same object, so later
     * changes to it show in this request.
     */
    private InfoReq.PageParamBean pageParam;

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public InfoReq.PageParamBean getPageParam() {
        return pageParam;
    }

    public void setPageParam(InfoReq.PageParamBean pageParam) {
        this.pageParam = pageParam;
    }
}
