/*
 * Holds one career row as plain fields with paired getters and setters and no logic. The figures
 * are Integer and Double, so callers unbox them only after a null check, since unboxing null
 * throws NullPointerException. year and leagueShortNameZh are strings passed through as given.
 */
package com.selnolor.android.data.entity;

/**
 * A football player's figures in one season and competition; a missing figure stays null.
 */
public class FBCareerStatsModel {

    /**
     * A String, so its text is kept as given and never parsed here.
     */
    private String year;
    private String leagueShortNameZh;
    private String teamLogo;
    private Integer matches;
    /**
     * An Integer like matches, so it can be null while matches has a value; nothing here relates
     * the two.
     */
    private Integer first;
    private Integer minutesPlayed;
    private Integer goals;
    private Integer assists;
    private Integer yellowCards;
    private Integer redCards;
    /**
     * A Double, so a missing rating reads as null rather than 0.0; any rounding or formatting is
     * left to the caller.
     */
    private Double ratingDecimal;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getLeagueShortNameZh() {
        return leagueShortNameZh;
    }

    public void setLeagueShortNameZh(String leagueShortNameZh) {
        this.leagueShortNameZh = leagueShortNameZh;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public Integer getMatches() {
        return matches;
    }

    public void setMatches(Integer matches) {
        this.matches = matches;
    }

    public Integer getFirst() {
        return first;
    }

    public void setFirst(Integer first) {
        this.first = first;
    }

    public Integer getMinutesPlayed() {
        return minutesPlayed;
    }

    public void setMinutesPlayed(Integer minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public Integer getGoals() {
        return goals;
    }

    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    public Integer getAssists() {
        return assists;
    }

    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    public Integer getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(Integer yellowCards) {
        this.yellowCards = yellowCards;
    }

    public Integer getRedCards() {
        return redCards;
    }

    public void setRedCards(Integer redCards) {
        this.redCards = redCards;
    }

    public Double getRatingDecimal() {
        return ratingDecimal;
    }

    public void setRatingDecimal(Double ratingDecimal) {
        this.ratingDecimal = ratingDecimal;
    }
}
