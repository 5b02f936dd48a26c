package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of the leagues a football player played in.
 */
public class FBPlayerLeagueResponse {

    private List<FBPlayerLeagueModel> data;

    public List<FBPlayerLeagueModel> getData() {
        return data;
    }

    public void setData(List<FBPlayerLeagueModel> data) {
        this.data = data;
    }
}
