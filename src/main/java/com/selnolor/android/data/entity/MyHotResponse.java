package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of the leagues the user keeps among the hot ones.
 */
public class MyHotResponse {

    private List<HotLeagueBean> data;

    public List<HotLeagueBean> getData() {
        return data;
    }

    public void setData(List<HotLeagueBean> data) {
        this.data = data;
    }
}
