/*
 * Plain holder for two int ids, a group member id and a message id, each with a getter and setter.
 */
package com.selnolor.android.group.entity;

/**
 * goal 标记已读
 */
public class FreshMsgReq {

    private int groupMemberId;
    private int msgId;

    public int getGroupMemberId() {
        return groupMemberId;
    }

    public void setGroupMemberId(int groupMemberId) {
        this.groupMemberId = groupMemberId;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }
}
