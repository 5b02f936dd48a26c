/*
 * Holds one page of CoinDetailBean records in list, plus next, an int that is only stored and
 * returned. Nothing here pages through records or checks the value.
 */
package com.selnolor.android.mine.entity;

import java.util.List;

/**
 * One page of coin records.
 */
public class TaskRecordListResponse {

    private List<CoinDetailBean> list;
    private int next;

    public List<CoinDetailBean> getList() {
        return list;
    }

    public void setList(List<CoinDetailBean> list) {
        this.list = list;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
