package com.selnolor.android.commom;

import java.util.List;

/**
 * One page of a list reply: its items, the total and the number of the next page.
 */
public class PageResponse<T> {

    private List<T> list;
    private int total;
    private int next;//下一页页码，0表示没有

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
        this.next = next;
    }
}
