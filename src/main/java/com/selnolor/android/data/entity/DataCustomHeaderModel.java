package com.selnolor.android.data.entity;

/**
 * A table choice of the league data page (让球统计, 大小统计, 进球总数).
 */
public class DataCustomHeaderModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DataCustomHeaderModel(String name) {
        this.name = name;
    }
}
