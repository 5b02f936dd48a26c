/*
 * A plain holder filled through its setters; list stays null until setList is called, and getList
 * returns that same list object.
 */
package com.selnolor.android.commom.entity;

import java.util.List;

/**
 * The live-room gifts and the version of the list.
 */
public class GiftListResponse {

    private int version;
    private List<GiftBean> list;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<GiftBean> getList() {
        return list;
    }

    public void setList(List<GiftBean> list) {
        this.list = list;
    }
}
