/*
 * Wraps a basketball team's player list; getData() stays null until setData stores one.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a basketball team's players.
 */
public class BBTeamLineUpResponse {

    private List<BBTeamLineUpModel> data;

    public List<BBTeamLineUpModel> getData() {
        return data;
    }

    public void setData(List<BBTeamLineUpModel> data) {
        this.data = data;
    }
}
