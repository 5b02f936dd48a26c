/*
 * Extends TeamBean with name, logo and statistic fields, all stored as set, and maps three base
 * accessors onto them: getTeamName answers teamShortNameZh, getLogo answers appLogo, and getValue
 * picks a string by type. The same bean therefore shows different figures depending on type, so
 * type must be set before getValue is read; left at its int default of 0, getValue answers
 * teamValue.
 */
package com.selnolor.android.data.entity;

public class FootballTeamBean
        extends TeamBean {
    private String appLogo;
    private String leagueNameZh;
    private String leagueShortNameZh;
    private String localLogo;
    private String redCards;
    /**
     * teamId and type are primitive ints, so an unset value reads as 0 rather than null.
     */
    private int teamId;
    private String teamNameZh;
    private String teamShortNameZh;
    /**
     * teamValue, redCards and yellowCards are Strings, and getValue returns them as stored with no
     * formatting.
     */
    private String teamValue;
    private int type;
    private String yellowCards;

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTeamId() {
        return this.teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getLeagueNameZh() {
        return this.leagueNameZh;
    }

    public void setLeagueNameZh(String leagueNameZh) {
        this.leagueNameZh = leagueNameZh;
    }

    public String getLeagueShortNameZh() {
        return this.leagueShortNameZh;
    }

    public void setLeagueShortNameZh(String leagueShortNameZh) {
        this.leagueShortNameZh = leagueShortNameZh;
    }

    public String getTeamNameZh() {
        return this.teamNameZh;
    }

    public void setTeamNameZh(String teamNameZh) {
        this.teamNameZh = teamNameZh;
    }

    public String getTeamShortNameZh() {
        return this.teamShortNameZh;
    }

    public void setTeamShortNameZh(String teamShortNameZh) {
        this.teamShortNameZh = teamShortNameZh;
    }

    public String getRedCards() {
        return this.redCards;
    }

    public void setRedCards(String redCards) {
        this.redCards = redCards;
    }

    public String getYellowCards() {
        return this.yellowCards;
    }

    public void setYellowCards(String yellowCards) {
        this.yellowCards = yellowCards;
    }

    public String getTeamValue() {
        return this.teamValue;
    }

    public void setTeamValue(String teamValue) {
        this.teamValue = teamValue;
    }

    public String getAppLogo() {
        return this.appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getLocalLogo() {
        return this.localLogo;
    }

    public void setLocalLogo(String localLogo) {
        this.localLogo = localLogo;
    }

    /**
     * Answers the short name rather than teamNameZh, so a bean with only the full name set reports
     * null here.
     */
    @Override
    public String getTeamName() {
        return this.teamShortNameZh;
    }

    /**
     * Answers appLogo; localLogo is stored but never consulted by this override.
     */
    @Override
    public String getLogo() {
        return appLogo;
    }

    // type 11 shows red cards, 12 yellow cards, anything else the team value
    @Override
    public String getValue() {
        if (this.type == 11) {
            return this.redCards;
        }
        if (this.type == 12) {
            return this.yellowCards;
        }
        return this.teamValue;
    }
}
