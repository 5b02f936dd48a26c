/*
 * Describes one league group: id, name, logo, a count and the list of matches. The league-mode
 * list pairs these groups with the odds and league maps carried beside them in the reply.
 */
package com.selnolor.android.score.football.entity;

import java.util.List;

/**
 * One league group of a football list in league mode: the league and its matches.
 */
public class LeagueMatchBean {
    private int leagueId;
    private String leagueName;
    private String logo;
    /**
     * num is sent separately from matchs. Nothing in this class keeps it equal to matchs.size(),
     * so count and list can differ.
     */
    private int num;
    private List<Imdl> matchs;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<Imdl> getMatchs() {
        return matchs;
    }

    public void setMatchs(List<Imdl> matchs) {
        this.matchs = matchs;
    }

}
