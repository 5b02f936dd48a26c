/*
 * Describes one match in a team's schedule: league and season ids, state and time, the home and
 * away sides with full and half scores, several Integer result codes, odds strings and a follow
 * value. It is a flat bean, and nothing in it derives one field from another, so each value is
 * exactly what was set. Every field is boxed or a reference, so an unset value is null and must be
 * checked before unboxing.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;

/**
 * Java serialization works here because every field is a String, Integer or Long, all of which are
 * serializable.
 */
public class BBTeamScheduleModel implements Serializable {

    /**
     * Boxed Integer ids should be compared with equals or after unboxing, not with ==, because two
     * equal values above 127 may be different objects.
     */
    private Integer id;
    private Integer matchId;
    private Integer leagueId;
    private Integer seasonId;
    /**
     * totalNum and state are stored with no range check, so any value, including a negative one or
     * null, is kept as given.
     */
    private Integer totalNum;
    private Integer state;
    /**
     * Time is held twice, as matchTime text and as the Long matchTimes; setting one does not
     * update the other, so a change must set both to keep them consistent.
     */
    private String matchTime;
    private Long matchTimes;
    private String leagueName;
    private String leagueLogo;
    /**
     * Home fields come as a set of id, name, score, logo and half score, mirrored for away from
     * awayId on; a new side field belongs in both sets and in toString.
     */
    private Integer homeId;
    private String homeName;
    private Integer homeScore;
    private String homeLogo;
    /**
     * Half scores are separate from full scores, and no check keeps homeHalfScore at or below
     * homeScore.
     */
    private Integer homeHalfScore;
    private Integer awayId;
    private String awayName;
    private Integer awayScore;
    private String awayLogo;
    private Integer awayHalfScore;
    /**
     * matchType through hasOt are Integer codes whose values are decided outside this class; they
     * are stored and returned unchanged.
     */
    private Integer matchType;
    private Integer winOrLose;
    private Integer asiaResult;
    private Integer bsResult;
    private Integer hasOt;
    /**
     * Odds are kept as strings, so a value like 1.95 keeps its text form and must be parsed, for
     * example with Double.parseDouble, before arithmetic; that parse throws on null or empty text.
     */
    private String asiaOdds;
    private String euroOdds;
    private String bsOdds;
    /**
     * asiaMid, euroLeft, euroRight and bsMid are further strings beside the three odds fields, and
     * none of them is computed from the others.
     */
    private String asiaMid;
    private String euroLeft;
    private String euroRight;
    private String bsMid;
    private String stageName;
    /**
     * follow can hold null as well as any number, so a check like follow == 1 unboxes it and
     * throws NullPointerException when it is unset.
     */
    private Integer follow;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public Integer getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(Integer leagueId) {
        this.leagueId = leagueId;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Integer seasonId) {
        this.seasonId = seasonId;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * Returns the boxed Long; assigning it to a long while unset throws NullPointerException.
     */
    public Long getMatchTimes() {
        return matchTimes;
    }

    public void setMatchTimes(Long matchTimes) {
        this.matchTimes = matchTimes;
    }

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

    public Integer getHomeId() {
        return homeId;
    }

    public void setHomeId(Integer homeId) {
        this.homeId = homeId;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public Integer getHomeHalfScore() {
        return homeHalfScore;
    }

    public void setHomeHalfScore(Integer homeHalfScore) {
        this.homeHalfScore = homeHalfScore;
    }

    public Integer getAwayId() {
        return awayId;
    }

    public void setAwayId(Integer awayId) {
        this.awayId = awayId;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public Integer getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(Integer awayScore) {
        this.awayScore = awayScore;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public Integer getAwayHalfScore() {
        return awayHalfScore;
    }

    public void setAwayHalfScore(Integer awayHalfScore) {
        this.awayHalfScore = awayHalfScore;
    }

    public Integer getMatchType() {
        return matchType;
    }

    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }

    public Integer getWinOrLose() {
        return winOrLose;
    }

    public void setWinOrLose(Integer winOrLose) {
        this.winOrLose = winOrLose;
    }

    public Integer getAsiaResult() {
        return asiaResult;
    }

    public void setAsiaResult(Integer asiaResult) {
        this.asiaResult = asiaResult;
    }

    public Integer getBsResult() {
        return bsResult;
    }

    public void setBsResult(Integer bsResult) {
        this.bsResult = bsResult;
    }

    public Integer getHasOt() {
        return hasOt;
    }

    public void setHasOt(Integer hasOt) {
        this.hasOt = hasOt;
    }

    public String getAsiaOdds() {
        return asiaOdds;
    }

    public void setAsiaOdds(String asiaOdds) {
        this.asiaOdds = asiaOdds;
    }

    public String getEuroOdds() {
        return euroOdds;
    }

    public void setEuroOdds(String euroOdds) {
        this.euroOdds = euroOdds;
    }

    public String getBsOdds() {
        return bsOdds;
    }

    public void setBsOdds(String bsOdds) {
        this.bsOdds = bsOdds;
    }

    public String getAsiaMid() {
        return asiaMid;
    }

    public void setAsiaMid(String asiaMid) {
        this.asiaMid = asiaMid;
    }

    public String getEuroLeft() {
        return euroLeft;
    }

    public void setEuroLeft(String euroLeft) {
        this.euroLeft = euroLeft;
    }

    public String getEuroRight() {
        return euroRight;
    }

    public void setEuroRight(String euroRight) {
        this.euroRight = euroRight;
    }

    public String getBsMid() {
        return bsMid;
    }

    public void setBsMid(String bsMid) {
        this.bsMid = bsMid;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public Integer getFollow() {
        return follow;
    }

    public void setFollow(Integer follow) {
        this.follow = follow;
    }

    @Override
    public String toString() {
        // Lists all 34 fields in declaration order for logging; String fields are quoted and
        // numbers are not, and null prints as null.
        return "BBTeamScheduleModel{" +
                "id=" + id +
                ", matchId=" + matchId +
                ", leagueId=" + leagueId +
                ", seasonId=" + seasonId +
                ", totalNum=" + totalNum +
                ", state=" + state +
                ", matchTime='" + matchTime + '\'' +
                ", matchTimes=" + matchTimes +
                ", leagueName='" + leagueName + '\'' +
                ", leagueLogo='" + leagueLogo + '\'' +
                ", homeId=" + homeId +
                ", homeName='" + homeName + '\'' +
                ", homeScore=" + homeScore +
                ", homeLogo='" + homeLogo + '\'' +
                ", homeHalfScore=" + homeHalfScore +
                ", awayId=" + awayId +
                ", awayName='" + awayName + '\'' +
                ", awayScore=" + awayScore +
                ", awayLogo='" + awayLogo + '\'' +
                ", awayHalfScore=" + awayHalfScore +
                ", matchType=" + matchType +
                ", winOrLose=" + winOrLose +
                ", asiaResult=" + asiaResult +
                ", bsResult=" + bsResult +
                ", hasOt=" + hasOt +
                ", asiaOdds='" + asiaOdds + '\'' +
                ", euroOdds='" + euroOdds + '\'' +
                ", bsOdds='" + bsOdds + '\'' +
                ", asiaMid='" + asiaMid + '\'' +
                ", euroLeft='" + euroLeft + '\'' +
                ", euroRight='" + euroRight + '\'' +
                ", bsMid='" + bsMid + '\'' +
                ", stageName='" + stageName + '\'' +
                ", follow=" + follow +
                '}';
    }
}
