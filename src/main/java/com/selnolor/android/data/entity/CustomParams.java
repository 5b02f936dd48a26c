package com.selnolor.android.data.entity;

/**
 * The team and season a basketball team page shows (the season id as text).
 */
public class CustomParams {

    private Integer teamId;
    private String seasonId;

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }
}
