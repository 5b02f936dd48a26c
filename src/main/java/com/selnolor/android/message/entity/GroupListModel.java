package com.selnolor.android.message.entity;

import java.util.List;

/**
 * Reply of the groups the user is in.
 */
public class GroupListModel {

    private List<GroupInfoModel> data;

    public List<GroupInfoModel> getData() {
        return data;
    }

    public void setData(List<GroupInfoModel> data) {
        this.data = data;
    }
}
