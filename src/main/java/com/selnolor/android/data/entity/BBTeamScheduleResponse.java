package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a basketball team's matches in a season.
 */
public class BBTeamScheduleResponse {

    private List<BBTeamScheduleModel> data;

    public List<BBTeamScheduleModel> getData() {
        return data;
    }

    public void setData(List<BBTeamScheduleModel> data) {
        this.data = data;
    }
}
