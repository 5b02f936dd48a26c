/*
 * One frame of the topic-group socket held as plain fields: sysType selects the kind of frame,
 * content carries the text, and groupId, groupMemberId, roleType, userName and userIcon describe
 * the sender. Only sysType 2 is described as carrying a sender, so for other kinds the sender
 * fields may be left unset and read 0 or null.
 */
package com.selnolor.android.group.entity;

/**
 * A frame of the topic-group socket: sysType (GroupSysType) 2 is a member's message with its sender.
 */
public class GroupMsg {
    /**
     * Compared against the GroupSysType values; it reads 0 when the frame omits it.
     */
    private int sysType;
    private String content;
    private int groupId;
    private int groupMemberId;
    private int roleType;
    private String userName;
    private String userIcon;

    public int getSysType() {
        return sysType;
    }

    public void setSysType(int sysType) {
        this.sysType = sysType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupMemberId() {
        return groupMemberId;
    }

    public void setGroupMemberId(int groupMemberId) {
        this.groupMemberId = groupMemberId;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
