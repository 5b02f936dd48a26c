/*
 * A data holder for one coin record that pairs the task's name, description and group with an int
 * reward and a text timestamp.
 */
package com.selnolor.android.mine.entity;

/**
 * One coin record: the task that paid it and the amount.
 */
public class CoinDetailBean {

    private String taskName;
    private String taskDesc;
    private String groupName;
    /**
     * A plain int stored as received; this class enforces no sign or range on it.
     */
    private int reward;
    private String createTime;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
