package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of football matches of a round, or of a team.
 */
public class FBLScheduleResponse {

    private List<FBLScheduleModel> data;

    public List<FBLScheduleModel> getData() {
        return data;
    }

    public void setData(List<FBLScheduleModel> data) {
        this.data = data;
    }
}
