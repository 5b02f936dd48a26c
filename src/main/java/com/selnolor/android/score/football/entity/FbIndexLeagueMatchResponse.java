package com.selnolor.android.score.football.entity;

import java.util.List;

/**
 * The matches of the same league and round as a football match in the index models (Api.getFBIndexLeagueMatchList, the reply's data).
 */
public class FbIndexLeagueMatchResponse {
    private String leagueName;
    private String leagueLogo;
    private List<ImdlScoreCorner> schedule;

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

    public List<ImdlScoreCorner> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<ImdlScoreCorner> schedule) {
        this.schedule = schedule;
    }

}
