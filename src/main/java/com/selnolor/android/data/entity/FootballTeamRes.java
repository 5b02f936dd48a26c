/*
 * Holds FootballTeamBean rows under data; the list starts null, so getData can return null.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a football team ranking.
 */
public class FootballTeamRes {

    private List<FootballTeamBean> data;

    public List<FootballTeamBean> getData() {
        return data;
    }

    public void setData(List<FootballTeamBean> data) {
        this.data = data;
    }
}
