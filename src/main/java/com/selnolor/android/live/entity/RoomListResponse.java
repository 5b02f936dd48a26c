package com.selnolor.android.live.entity;

import java.util.List;

/**
 * One page of live rooms, and the next page number.
 */
public class RoomListResponse {

    private List<RoomBean> list;
    private int next;

    public List<RoomBean> getList() {
        return list;
    }

    public void setList(List<RoomBean> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
