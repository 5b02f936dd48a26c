/*
 * Holds leagueId and seasonId as primitive ints with getters and setters; an id that is never set
 * stays 0, not null.
 */
package com.selnolor.android.data.entity;

/**
 * Body of a league points table request.
 */
public class IntegralReq {

    private int leagueId;
    private int seasonId;

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }
}
