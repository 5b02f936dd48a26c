/*
 * Request body holding only the id of the group to join; groupId stays 0 until set.
 */
package com.selnolor.android.group.create.entity;

/**
 * 申请加群 (ADDRESS_GROUP_APPLY_JOIN).
 */
public class ApplyJoinReq {
    private int groupId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}
