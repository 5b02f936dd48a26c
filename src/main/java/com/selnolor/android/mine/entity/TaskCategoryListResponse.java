/*
 * Wraps a list of Category under the field list, which stays null until set.
 */
package com.selnolor.android.mine.entity;

import java.util.List;

/**
 * The task categories.
 */
public class TaskCategoryListResponse {

    private List<Category> list;

    public List<Category> getList() {
        return list;
    }

    public void setList(List<Category> list) {
        this.list = list;
    }
}
