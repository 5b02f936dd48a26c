package com.selnolor.android.data.entity;

import java.util.List;

/**
 * One page of a football player's career rows, and how many there are.
 */
public class FBPlayerCareerStatsResponse {

    private List<FBCareerStatsModel> list;
    private int totalNumber;

    public List<FBCareerStatsModel> getList() {
        return list;
    }

    public void setList(List<FBCareerStatsModel> list) {
        this.list = list;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }
}
