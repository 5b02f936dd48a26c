/*
 * Plain data holder for one recommended group. It stores the name, group id, icon, member count,
 * description, join status, a selected flag and an unread count. Every field has a getter and
 * setter, and nothing here checks or links the values.
 */
package com.selnolor.android.group.entity;

/**
 * goal 推荐群组entity
 */
public class GroupRecommend {

    private String name;
    private String groupId;
    //赛事icon
    private String icon;
    /**
     * Member count is stored as text, not as a number.
     */
    private String totalPeople;
    private String desc;
    /**
     * Starts as false and changes only through setSelected.
     */
    private boolean selected;
    //消息数量
    private int unReads;

    /**
     * Kept as a String, so any status value is stored as raw text.
     */
    private String joinStatus;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getUnReads() {
        return unReads;
    }

    public void setUnReads(int unReads) {
        this.unReads = unReads;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTotalPeople() {
        return totalPeople;
    }

    public void setTotalPeople(String totalPeople) {
        this.totalPeople = totalPeople;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
