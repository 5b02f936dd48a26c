/*
 * Holder for one match row in a search result: league, kick-off text, both teams' names, logos and
 * scores, and the live room id. It only stores values and computes nothing.
 */
package com.selnolor.android.live.entity;

/**
 * A match in a search result; roomId is the room showing it live (0 none).
 */
public class MatchListBean {

    /**
     * Kept as a long; matchId and roomId are separate ids and are not interchangeable.
     */
    private long matchId;
    /**
     * Numeric type code, stored as given; nothing here checks what it means.
     */
    private int matchType;
    private String leagueName;
    /**
     * Kept as text. Nothing here parses or formats it, so its display format is whatever the value
     * already holds.
     */
    private String matchTime;
    private String homeName;
    /**
     * Logo reference kept as a string; it is not loaded or checked here.
     */
    private String homeLogo;
    /**
     * Primitive ints, so a score that was never set reads 0, the same as a real 0.
     */
    private int homeScore;
    private String awayName;
    private String awayLogo;
    private int awayScore;
    private long roomId;

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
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

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
