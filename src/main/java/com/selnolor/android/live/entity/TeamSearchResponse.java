package com.selnolor.android.live.entity;

import java.util.List;

/**
 * One page of teams found by a search, and the next page number.
 */
public class TeamSearchResponse {

    private List<TeamListBean> list;
    private int next;

    public List<TeamListBean> getList() {
        return list;
    }

    public void setList(List<TeamListBean> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
