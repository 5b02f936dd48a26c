/*
 * Mutable request body for creating a group, with a getter and setter per field and no checks, so
 * whatever is set goes out as is, including null strings and zero or negative numbers. Every int
 * field defaults to 0 when left unset.
 */
package com.selnolor.android.group.create.entity;

/**
 * 创建群组 (ADDRESS_GROUP_CREATE). topic 1: the group is about a match (a topic is created next).
 */
public class CreateGroupReq {
    private String desc;
    private String groupImg;
    private String groupName;
    /**
     * Sent exactly as set; nothing in this class bounds it or ties it to any other field.
     */
    private int groupMaxNum;
    private String notice;
    private int state;
    private int joinType;
    /**
     * A value of 1 marks a match group, for which CreateTopicReq is sent next. No other value
     * carries a meaning within this class, and unset reads as 0.
     */
    private int topic;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupMaxNum() {
        return groupMaxNum;
    }

    public void setGroupMaxNum(int groupMaxNum) {
        this.groupMaxNum = groupMaxNum;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getJoinType() {
        return joinType;
    }

    public void setJoinType(int joinType) {
        this.joinType = joinType;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }
}
