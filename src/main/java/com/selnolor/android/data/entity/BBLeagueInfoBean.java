/*
 * Holds one basketball league season as a single flat object. It carries identity and display
 * fields, the season list, overview counts, home and away averages and rates, and a fixture list
 * built from the nested MatchListBean. There is no logic: each getter returns the field as set, so
 * lists may be null and are returned as this object's own lists, not copies. Counts are ints while
 * averages and rates are text, so a caller must parse the text before doing any arithmetic or
 * comparison with it.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * A basketball league season: the header (names, logo, colour, seasons, hot state) and the
 * overview (played/total, home wins, overs, team averages, fixtures).
 */
public class BBLeagueInfoBean {

    /**
     * leagueId and sportId are ints that read 0 when not set.
     */
    private int leagueId;
    private int sportId;
    /**
     * The two name fields are kept apart, and nothing here picks one of them for display.
     */
    private String nameZh;
    private String nameEn;
    private String logo;
    /**
     * color is held as text exactly as set; this class does not parse or check it.
     */
    private String color;
    /**
     * curSeasonId is an int id, 0 when unset; the season list below is a separate field and is not
     * checked to contain it.
     */
    private int curSeasonId;
    /**
     * dbHot and hasSelect are ints, not booleans, so callers test them by value.
     */
    private int dbHot;
    private int hasSelect;
    /**
     * Elements are of the nested YearsRes.DataBean type; the list is returned as stored and may be
     * null.
     */
    private List<YearsRes.DataBean> years;
    /**
     * The overview counts are separate ints. None is derived from another or from matchList here,
     * so they need not agree with the fixture list's size.
     */
    private int matchNum;
    private int matchEndNum;
    private int winNum;
    private int homeNum;
    private int bigNum;
    /**
     * Each statistic comes as a home and away pair of text fields; the class does not check that
     * both sides of a pair are set.
     */
    private String homeScoreAvg;
    private String awayScoreAvg;
    private String reboundsAvgHome;
    private String reboundsAvgAway;
    private String assistsAvgHome;
    private String assistsAvgAway;
    /**
     * Shooting rates follow the same home and away pairing and are also text, so any symbol or
     * number of decimals in them is kept as set.
     */
    private String fieldGoalsRateHome;
    private String fieldGoalsRateAway;
    private String threePointsRateHome;
    private String threePointsRateAway;
    private String freeThrowsRateHome;
    private String freeThrowsRateAway;
    /**
     * Fixture list of this season, in whatever order it was set; nothing here sorts it.
     */
    private List<MatchListBean> matchList;

    public int getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getCurSeasonId() {
        return curSeasonId;
    }

    public void setCurSeasonId(int curSeasonId) {
        this.curSeasonId = curSeasonId;
    }

    public int getDbHot() {
        return dbHot;
    }

    public void setDbHot(int dbHot) {
        this.dbHot = dbHot;
    }

    public int getHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(int hasSelect) {
        this.hasSelect = hasSelect;
    }

    public List<YearsRes.DataBean> getYears() {
        return years;
    }

    public void setYears(List<YearsRes.DataBean> years) {
        this.years = years;
    }

    public int getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(int matchNum) {
        this.matchNum = matchNum;
    }

    public int getMatchEndNum() {
        return matchEndNum;
    }

    public void setMatchEndNum(int matchEndNum) {
        this.matchEndNum = matchEndNum;
    }

    public int getWinNum() {
        return winNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public int getHomeNum() {
        return homeNum;
    }

    public void setHomeNum(int homeNum) {
        this.homeNum = homeNum;
    }

    public int getBigNum() {
        return bigNum;
    }

    public void setBigNum(int bigNum) {
        this.bigNum = bigNum;
    }

    public String getHomeScoreAvg() {
        return homeScoreAvg;
    }

    public void setHomeScoreAvg(String homeScoreAvg) {
        this.homeScoreAvg = homeScoreAvg;
    }

    public String getAwayScoreAvg() {
        return awayScoreAvg;
    }

    public void setAwayScoreAvg(String awayScoreAvg) {
        this.awayScoreAvg = awayScoreAvg;
    }

    public String getReboundsAvgHome() {
        return reboundsAvgHome;
    }

    public void setReboundsAvgHome(String reboundsAvgHome) {
        this.reboundsAvgHome = reboundsAvgHome;
    }

    public String getReboundsAvgAway() {
        return reboundsAvgAway;
    }

    public void setReboundsAvgAway(String reboundsAvgAway) {
        this.reboundsAvgAway = reboundsAvgAway;
    }

    public String getAssistsAvgHome() {
        return assistsAvgHome;
    }

    public void setAssistsAvgHome(String assistsAvgHome) {
        this.assistsAvgHome = assistsAvgHome;
    }

    public String getAssistsAvgAway() {
        return assistsAvgAway;
    }

    public void setAssistsAvgAway(String assistsAvgAway) {
        this.assistsAvgAway = assistsAvgAway;
    }

    public String getFieldGoalsRateHome() {
        return fieldGoalsRateHome;
    }

    public void setFieldGoalsRateHome(String fieldGoalsRateHome) {
        this.fieldGoalsRateHome = fieldGoalsRateHome;
    }

    public String getFieldGoalsRateAway() {
        return fieldGoalsRateAway;
    }

    public void setFieldGoalsRateAway(String fieldGoalsRateAway) {
        this.fieldGoalsRateAway = fieldGoalsRateAway;
    }

    public String getThreePointsRateHome() {
        return threePointsRateHome;
    }

    public void setThreePointsRateHome(String threePointsRateHome) {
        this.threePointsRateHome = threePointsRateHome;
    }

    public String getThreePointsRateAway() {
        return threePointsRateAway;
    }

    public void setThreePointsRateAway(String threePointsRateAway) {
        this.threePointsRateAway = threePointsRateAway;
    }

    public String getFreeThrowsRateHome() {
        return freeThrowsRateHome;
    }

    public void setFreeThrowsRateHome(String freeThrowsRateHome) {
        this.freeThrowsRateHome = freeThrowsRateHome;
    }

    public String getFreeThrowsRateAway() {
        return freeThrowsRateAway;
    }

    public void setFreeThrowsRateAway(String freeThrowsRateAway) {
        this.freeThrowsRateAway = freeThrowsRateAway;
    }

    public List<MatchListBean> getMatchList() {
        return matchList;
    }

    public void setMatchList(List<MatchListBean> matchList) {
        this.matchList = matchList;
    }

    /**
     * A fixture of the league, on the overview strip.
     */
    public static class MatchListBean {

        /**
         * id and sportId identify the fixture and read 0 when unset.
         */
        private int id;
        private int sportId;
        /**
         * state and hasBooking are bare ints whose values are not defined in this class.
         */
        private int state;
        private int hasBooking;
        /**
         * stageName is the stage label as given; it is not linked to any stage id here.
         */
        private String stageName;
        /**
         * matchTimes is the only long field, so it can hold values beyond the int range; its unit
         * is not set by this class.
         */
        private long matchTimes;
        /**
         * Team names and logos come in home and away pairs held as text.
         */
        private String homeName;
        private String homeLogo;
        /**
         * Scores are ints, so a score never set reads as 0, the same as a real 0. Unlike the
         * schedule entries, there are no half scores here.
         */
        private int homeScore;
        private String awayName;
        private String awayLogo;
        private int awayScore;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSportId() {
            return sportId;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getHasBooking() {
            return hasBooking;
        }

        public void setHasBooking(int hasBooking) {
            this.hasBooking = hasBooking;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public long getMatchTimes() {
            return matchTimes;
        }

        public void setMatchTimes(long matchTimes) {
            this.matchTimes = matchTimes;
        }

        public String getHomeName() {
            return homeName;
        }

        public void setHomeName(String homeName) {
            this.homeName = homeName;
        }

        public String getHomeLogo() {
            return homeLogo;
        }

        public void setHomeLogo(String homeLogo) {
            this.homeLogo = homeLogo;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(int homeScore) {
            this.homeScore = homeScore;
        }

        public String getAwayName() {
            return awayName;
        }

        public void setAwayName(String awayName) {
            this.awayName = awayName;
        }

        public String getAwayLogo() {
            return awayLogo;
        }

        public void setAwayLogo(String awayLogo) {
            this.awayLogo = awayLogo;
        }

        public int getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(int awayScore) {
            this.awayScore = awayScore;
        }
    }
}
