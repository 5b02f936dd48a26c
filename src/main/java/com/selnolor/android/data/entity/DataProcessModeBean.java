/*
 * Holds one match row as plain mutable fields, filled one setter at a time. Each setter stores its
 * argument as given, with no check or conversion. No constructor is declared, so until its setter
 * runs every int and long is 0 and every String is null. No setter depends on another having run
 * first, so the fields can be filled in any order.
 */
package com.selnolor.android.data.entity;

/**
 * A league match row built from a group-detail item by TabDataService.convert.
 */
public class DataProcessModeBean {

    private int id;
    private int matchId;
    private int leagueId;
    private int stageId;
    /**
     * leagueName is the only text about the league; leagueId and stageId are separate ints, and
     * nothing here keeps the three consistent.
     */
    private String leagueName;
    /**
     * matchTimes and matchTime are two separate long fields, so setting one leaves the other at
     * whatever it held, which is 0 if it was never set.
     */
    private long matchTimes;
    private long matchTime;
    private int round;
    private int homeTeamId;
    private String homeTeamName;
    private String homeTeamLogo;
    private int awayTeamId;
    private String awayTeamName;
    private String awayTeamLogo;
    /**
     * state and color are set independently, and nothing here ties a state value to a color
     * string.
     */
    private int state;
    private String color;
    /**
     * hs through hp are seven ints followed by the String hor, and as through ap are seven ints
     * followed by the String ayr. The two groups match in type and order, and each field is
     * written only by its own setter.
     */
    private int hs;
    private int hhs;
    private int hos;
    private int hc;
    private int hy;
    private int hr;
    private int hp;
    private String hor;
    private int as;
    private int ahs;
    private int aos;
    private int ac;
    private int ay;
    private int ar;
    private int ap;
    private String ayr;
    /**
     * ia and it are ints that read 0 when never set, while ot and r are Strings that stay null
     * unless their setters run.
     */
    private int ia;
    private int it;
    private String ot;
    private String r;

    /**
     * Setters return void, so calls cannot be chained and a row is filled by a sequence of
     * separate statements.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchTimes(long matchTimes) {
        this.matchTimes = matchTimes;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setHs(int hs) {
        this.hs = hs;
    }

    public void setHhs(int hhs) {
        this.hhs = hhs;
    }

    public void setHos(int hos) {
        this.hos = hos;
    }

    public void setHc(int hc) {
        this.hc = hc;
    }

    public void setHy(int hy) {
        this.hy = hy;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public void setHp(int hp) {
        this.hp = hp;
    }

    public void setHor(String hor) {
        this.hor = hor;
    }

    public void setAs(int as) {
        this.as = as;
    }

    public void setAhs(int ahs) {
        this.ahs = ahs;
    }

    public void setAos(int aos) {
        this.aos = aos;
    }

    public void setAc(int ac) {
        this.ac = ac;
    }

    public void setAy(int ay) {
        this.ay = ay;
    }

    public void setAr(int ar) {
        this.ar = ar;
    }

    public void setAp(int ap) {
        this.ap = ap;
    }

    public void setAyr(String ayr) {
        this.ayr = ayr;
    }

    public void setIa(int ia) {
        this.ia = ia;
    }

    public void setIt(int it) {
        this.it = it;
    }

    public void setOt(String ot) {
        this.ot = ot;
    }

    public void setR(String r) {
        this.r = r;
    }
}
