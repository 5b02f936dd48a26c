/*
 * Holds one display row of match history: scores already as text and the two result colours as int
 * values. It has no behaviour beyond getters and setters, so whoever fills it decides every value.
 * Accessor names copy the field names, underscores included, as in getScore_home_top.
 */
package com.selnolor.android.score.football.detail.imdl.entity;

/**
 * One row of a history list, ready to show: the teams, scores, the handicap and over/under results with their colours.
 */
public class HistoryEntity {
    /**
     * Kept apart from homeTeamId and awayTeamId; nothing here checks that it equals either of
     * them.
     */
    private int teamId;
    private String date;
    private String leagueName;
    private int homeTeamId;
    private int awayTeamId;
    private String homeName;
    private String awayName;
    /**
     * Scores are String here while HistoryRes.DataBean.HomeBean holds them as int, so filling a
     * row from one needs a conversion, e.g. String.valueOf(2) gives "2". The top and bottom pairs
     * are set separately and nothing ties one pair to the other.
     */
    private String score_home_top;
    private String score_away_top;
    private String score_home_bottom;
    private String score_away_bottom;
    /**
     * The flags are free text; this class defines no set of allowed values.
     */
    private String homeFlag;
    private String awayFlag;
    /**
     * Corner counts are int, so a row never given corners reads 0 rather than null.
     */
    private int homeCorner;
    private int awayCorner;
    /**
     * The handicap and total results are display text, independent of the colour fields below.
     * Setting one never updates the other.
     */
    private String concedePoints;
    private String bigOrSmall;
    /**
     * The colours are plain int with no range check; a row where they are never set holds 0.
     */
    private int color_winOrLose;
    private int color_bigOrSmall;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public String getScore_home_top() {
        return score_home_top;
    }

    public void setScore_home_top(String score_home_top) {
        this.score_home_top = score_home_top;
    }

    public String getScore_away_top() {
        return score_away_top;
    }

    public void setScore_away_top(String score_away_top) {
        this.score_away_top = score_away_top;
    }

    public String getScore_home_bottom() {
        return score_home_bottom;
    }

    public void setScore_home_bottom(String score_home_bottom) {
        this.score_home_bottom = score_home_bottom;
    }

    public String getScore_away_bottom() {
        return score_away_bottom;
    }

    public void setScore_away_bottom(String score_away_bottom) {
        this.score_away_bottom = score_away_bottom;
    }

    public String getHomeFlag() {
        return homeFlag;
    }

    public void setHomeFlag(String homeFlag) {
        this.homeFlag = homeFlag;
    }

    public String getAwayFlag() {
        return awayFlag;
    }

    public void setAwayFlag(String awayFlag) {
        this.awayFlag = awayFlag;
    }

    public int getHomeCorner() {
        return homeCorner;
    }

    public void setHomeCorner(int homeCorner) {
        this.homeCorner = homeCorner;
    }

    public int getAwayCorner() {
        return awayCorner;
    }

    public void setAwayCorner(int awayCorner) {
        this.awayCorner = awayCorner;
    }

    public String getConcedePoints() {
        return concedePoints;
    }

    public void setConcedePoints(String concedePoints) {
        this.concedePoints = concedePoints;
    }

    public String getBigOrSmall() {
        return bigOrSmall;
    }

    public void setBigOrSmall(String bigOrSmall) {
        this.bigOrSmall = bigOrSmall;
    }

    public int getColor_winOrLose() {
        return color_winOrLose;
    }

    public void setColor_winOrLose(int color_winOrLose) {
        this.color_winOrLose = color_winOrLose;
    }

    public int getColor_bigOrSmall() {
        return color_bigOrSmall;
    }

    public void setColor_bigOrSmall(int color_bigOrSmall) {
        this.color_bigOrSmall = color_bigOrSmall;
    }

}
