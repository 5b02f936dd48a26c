package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of the years a football team has transfers in.
 */
public class FBTeamTransferYearResponse {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
