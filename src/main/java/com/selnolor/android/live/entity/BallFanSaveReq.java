/*
 * A request body with two int fields, sportType and teamId, both 0 until set. It has only the
 * default constructor and does not implement Serializable.
 */
package com.selnolor.android.live.entity;

public class BallFanSaveReq {

    private int sportType;
    private int teamId;

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }
}
