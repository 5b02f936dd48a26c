package com.selnolor.android.live.entity;

import java.util.List;

/**
 * One page of the user's fans, and the next page number.
 */
public class MyFansListResponse {

    private List<MyFansListBean> list;
    private int next;

    public List<MyFansListBean> getList() {
        return list;
    }

    public void setList(List<MyFansListBean> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
