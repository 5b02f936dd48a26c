/*
 * Request body that changes one member's role. It names the member row, that row's user and its
 * group, plus the new roleType; all four are plain ints and default to 0 when unset.
 */
package com.selnolor.android.group.entity;

/**
 * 设置管理员 (ADDRESS_GROUP_MEMBER_ROLE): the member row id, its user and group, roleType 2 manager, 3 member.
 */
public class SetManagerReq {
    private int groupId;
    /**
     * The member row id, as in GroupMember.id, not the user id that userId holds.
     */
    private int id;
    private int roleType;
    private int userId;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
