/*
 * One member row of a topic group as plain int fields: the row's own id, its group, its user,
 * roleType, isSpeak and isBlacklist, each defaulting to 0 when unset.
 */
package com.selnolor.android.group.entity;

/**
 * A member row of a topic group: its own id, the group, the user, roleType (RoleConst), isSpeak and isBlacklist.
 */
public class GroupMember {
    /**
     * The row id, which is distinct from userId. Member actions send this value, since the
     * comments on UserSilentReq and SetManagerReq both ask for member row ids.
     */
    private int id;
    private int groupId;
    private int userId;
    private int roleType;
    private int isSpeak;
    private int isBlacklist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getIsSpeak() {
        return isSpeak;
    }

    public void setIsSpeak(int isSpeak) {
        this.isSpeak = isSpeak;
    }

    public int getIsBlacklist() {
        return isBlacklist;
    }

    public void setIsBlacklist(int isBlacklist) {
        this.isBlacklist = isBlacklist;
    }
}
