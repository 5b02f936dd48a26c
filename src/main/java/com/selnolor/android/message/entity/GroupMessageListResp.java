package com.selnolor.android.message.entity;

import java.util.List;

/**
 * Reply of the group messages the user sent.
 */
public class GroupMessageListResp {

    private List<GroupMessageListBean> data;

    public List<GroupMessageListBean> getData() {
        return data;
    }

    public void setData(List<GroupMessageListBean> data) {
        this.data = data;
    }
}
