/*
 * Describes one task: its icon, name, reward amount and reward type, progress as finishNum out of
 * maxNum, a state code and a target string. It implements Parcelable so it can travel in an
 * Android Parcel. writeToParcel and the Parcel constructor handle the same nine fields, and
 * CREATOR lets the framework rebuild instances from that data.
 */
package com.selnolor.android.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selnolor.android.commom.entity.BaseExtBean;

public class TaskBean extends BaseExtBean implements Parcelable {


    private String icon;

    private String taskName;

    private int reward;

    private String remark;

    /**
     * finishNum and maxNum are stored separately, with no check that finishNum stays within
     * maxNum, and state is not derived from them.
     */
    private int maxNum;

    private int finishNum;

    /**
     * 1.进行中
     * 2.已完成待领取
     * 3.已完成已领取
     */
    private int state;
    /**
     * 单位：1金币 2管理卡 3邀请卡
     */
    private int rewardType;

    private String target;

    public TaskBean() {
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them: String, String, int,
     * String, int, int, int, int, String. A Parcel holds no field names, so reordering one side,
     * or adding a field to only one side, shifts every later read.
     */
    protected TaskBean(Parcel in) {
        icon = in.readString();
        taskName = in.readString();
        reward = in.readInt();
        remark = in.readString();
        maxNum = in.readInt();
        finishNum = in.readInt();
        state = in.readInt();
        rewardType = in.readInt();
        target = in.readString();
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }


    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(taskName);
        dest.writeInt(reward);
        dest.writeString(remark);
        dest.writeInt(maxNum);
        dest.writeInt(finishNum);
        dest.writeInt(state);
        dest.writeInt(rewardType);
        dest.writeString(target);
    }


    /**
     * The framework finds this field by the name CREATOR, so it must stay public, static and so
     * named; newArray only allocates a null-filled array of the given size.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel in) {
            return new TaskBean(in);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };

}
