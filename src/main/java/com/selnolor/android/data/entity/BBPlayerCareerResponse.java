package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a basketball player's career, one row a season.
 */
public class BBPlayerCareerResponse {

    private List<BBPlayerCareerModel> data;

    public List<BBPlayerCareerModel> getData() {
        return data;
    }

    public void setData(List<BBPlayerCareerModel> data) {
        this.data = data;
    }
}
