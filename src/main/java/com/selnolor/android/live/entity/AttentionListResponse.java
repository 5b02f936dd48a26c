package com.selnolor.android.live.entity;

import java.util.List;

/**
 * One page of what the user follows, and the next page number.
 */
public class AttentionListResponse {

    private List<AttentionListBean> list;
    private int next;

    public List<AttentionListBean> getList() {
        return list;
    }

    public void setList(List<AttentionListBean> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
