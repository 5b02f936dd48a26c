package com.selnolor.android.live.entity;

import java.util.List;

/**
 * One page of an anchor's playbacks, grouped by date, and the next page number.
 */
public class AnchorPlaybackRes {

    private List<PlaybackDateListRes> list;
    private int next;

    public List<PlaybackDateListRes> getList() {
        return list;
    }

    public void setList(List<PlaybackDateListRes> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
