/*
 * One page of collect or browse results: a status code and message, the paging values next and
 * total, and the row list.
 */
package com.selnolor.android.mine.entity;

import java.util.List;

/**
 * One page of collections or browse history.
 */
public class MineCollectResponse {

    private int code;
    private String message;
    /**
     * next and total are plain ints that this class never compares, so deciding whether more pages
     * exist is left to the caller.
     */
    private int next;
    private int total;
    /**
     * The list is null until it is set, so an absent page must be checked before iterating.
     */
    private List<MineCollectListBean> collectList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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

    public List<MineCollectListBean> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<MineCollectListBean> collectList) {
        this.collectList = collectList;
    }
}
