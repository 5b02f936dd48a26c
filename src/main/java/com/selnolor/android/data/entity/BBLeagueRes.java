package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a basketball league's points table: one titled table per conference or group.
 */
public class BBLeagueRes {

    private List<IntegralMainBean> data;

    public List<IntegralMainBean> getData() {
        return data;
    }

    public void setData(List<IntegralMainBean> data) {
        this.data = data;
    }
}
