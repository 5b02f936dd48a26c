/*
 * Carries the season, team-state type and league numbers for a team query, set one by one.
 */
package com.selnolor.android.data.entity;

public class TeamReq {
    /**
     * All three are int, so an unset value reads as 0, not null.
     */
    private int seasonId;
    private int teamStateType;
    private int leagueId;

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public int getTeamStateType() {
        return teamStateType;
    }

    public void setTeamStateType(int teamStateType) {
        this.teamStateType = teamStateType;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }
}
