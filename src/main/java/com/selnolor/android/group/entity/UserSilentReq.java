package com.selnolor.android.group.entity;

import java.util.List;

/**
 * 成员操作 (ADDRESS_GROUP_MEMBER_ACTION): the member row ids of a group; type 1 mutes, 2 removes, 3 unmutes.
 */
public class UserSilentReq {
    private int groupId;
    private List<Integer> ids;
    private int type;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
