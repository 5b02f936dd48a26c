/*
 * Holds the league header (name and logo) plus the list of basketball matches shown under it, as
 * read from the reply's data.
 */
package com.selnolor.android.score.football.entity;

import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;

import java.util.List;

/**
 * The matches of the same league and season as a basketball match (Api.getBBLeagueMatchList, the reply's data).
 */
public class BBLeagueMatchResponse {
    private String leagueName;
    private String leagueLogo;
    /**
     * Entries use the basketball entity type from another package, unlike the football responses
     * here. The list is null when the reply has no schedule.
     */
    private List<BBImdlEntity> schedule;

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public List<BBImdlEntity> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<BBImdlEntity> schedule) {
        this.schedule = schedule;
    }

}
