package com.selnolor.android.score.football.entity;

import java.util.List;

/**
 * The matches of the same league and round as a football match (Api.getFBLeagueMatchList, the reply's data).
 */
public class FbLeagueMatchResponse {
    private String leagueName;
    private String leagueLogo;
    private List<Imdl> schedule;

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

    public List<Imdl> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<Imdl> schedule) {
        this.schedule = schedule;
    }

}
