package com.selnolor.android.data.entity;

/**
 * Reply of a basketball league's information for a season.
 */
public class BBLeagueInfoResponse {

    private BBLeagueInfoBean data;

    public BBLeagueInfoBean getData() {
        return data;
    }

    public void setData(BBLeagueInfoBean data) {
        this.data = data;
    }
}
