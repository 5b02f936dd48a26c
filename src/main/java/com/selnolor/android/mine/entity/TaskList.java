/*
 * Groups TaskBean items under a section name and implements Parcelable, with writeToParcel and the
 * Parcel constructor handling the sectionName string.
 */
package com.selnolor.android.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selnolor.android.commom.entity.BaseExtBean;

import java.util.List;

public class TaskList extends BaseExtBean implements Parcelable {


    private String sectionName;

    private List<TaskBean> taskList;

    public TaskList() {
    }

    /**
     * Reads back exactly what writeToParcel writes, which is one string. Any field added to the
     * Parcel form must be written and read in the same order on both sides.
     */
    protected TaskList(Parcel in) {
        sectionName = in.readString();
    }

    /**
     * The framework rebuilds a TaskList from a Parcel through this public static CREATOR field, so
     * its name must not change.
     */
    public static final Creator<TaskList> CREATOR = new Creator<TaskList>() {
        @Override
        public TaskList createFromParcel(Parcel in) {
            return new TaskList(in);
        }

        @Override
        public TaskList[] newArray(int size) {
            return new TaskList[size];
        }
    };

    public String getSectionName() {
        return sectionName;
    }

    public List<TaskBean> getTaskList() {
        return taskList;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setTaskList(List<TaskBean> taskList) {
        this.taskList = taskList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sectionName);
    }
}
