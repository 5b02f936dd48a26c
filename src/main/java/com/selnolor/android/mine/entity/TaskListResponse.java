package com.selnolor.android.mine.entity;

import java.util.List;

/**
 * The tasks of a category, in groups.
 */
public class TaskListResponse {

    private List<TaskList> list;

    public List<TaskList> getList() {
        return list;
    }

    public void setList(List<TaskList> list) {
        this.list = list;
    }
}
