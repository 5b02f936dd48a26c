/*
 * Holds HotLeagueBean rows under data; the list starts null, so getData can return null.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of the hot leagues.
 */
public class HotLeagueResponse {

    private List<HotLeagueBean> data;

    public List<HotLeagueBean> getData() {
        return data;
    }

    public void setData(List<HotLeagueBean> data) {
        this.data = data;
    }
}
