package com.selnolor.android.group.entity;

/**
 * 全员禁言 (ADDRESS_GROUP_MEMBER_SILENT_ALL): the group id, type 1 mutes everyone, 3 lifts it.
 */
public class AllSilentReq {
    private int id;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
