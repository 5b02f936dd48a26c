package com.selnolor.android.recommend.entity;

/**
 * A league offered by the plan filters; hot 1 puts it among the hot ones.
 */
public class LeagueBean {

    private int leagueId;
    private String leagueName;
    private int hot;

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }
}
