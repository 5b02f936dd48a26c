package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of the leagues a football team plays in.
 */
public class TeamScheduleHeaderResponse {

    private List<TeamScheduleHeaderModel> data;

    public List<TeamScheduleHeaderModel> getData() {
        return data;
    }

    public void setData(List<TeamScheduleHeaderModel> data) {
        this.data = data;
    }
}
