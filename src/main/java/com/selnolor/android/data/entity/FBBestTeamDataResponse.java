package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a football season's best teams.
 */
public class FBBestTeamDataResponse {

    private List<FBBestDataModel> data;

    public List<FBBestDataModel> getData() {
        return data;
    }

    public void setData(List<FBBestDataModel> data) {
        this.data = data;
    }
}
