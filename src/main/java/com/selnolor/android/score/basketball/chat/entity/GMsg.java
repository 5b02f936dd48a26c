/*
 * Holds one group-chat row as plain fields: the row type, its text, the group and member ids, the
 * sender's name, role and icon. None of them is checked or derived.
 */
package com.selnolor.android.score.basketball.chat.entity;

/**
 * One row of a group chat list (from a GroupMsg): type is its sysType (ChatMsgType).
 */
public class GMsg {
    /**
     * An int code; this class gives no meaning to any value.
     */
    private int type;
    private String content;
    /**
     * groupId and memberId are ints that default to 0 until set.
     */
    private int groupId;
    private int memberId;
    private String name;
    /**
     * An int code, stored as it arrives.
     */
    private int role;
    /**
     * The sender's icon, kept as a String.
     */
    private String icon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
