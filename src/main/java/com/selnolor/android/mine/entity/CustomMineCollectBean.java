/*
 * Groups a list of MineCollectListBean items under one pushTime string; it extends nothing and
 * implements no interface, so it cannot go through Java serialization as is.
 */
package com.selnolor.android.mine.entity;

import java.util.List;

public class CustomMineCollectBean {

    private String pushTime;
    private List<MineCollectListBean> list;

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public List<MineCollectListBean> getList() {
        return list;
    }

    public void setList(List<MineCollectListBean> list) {
        this.list = list;
    }
}
