package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a basketball season's best teams or players.
 */
public class BBBestDataResponse {

    private List<BBBestDataModel> data;

    public List<BBBestDataModel> getData() {
        return data;
    }

    public void setData(List<BBBestDataModel> data) {
        this.data = data;
    }
}
