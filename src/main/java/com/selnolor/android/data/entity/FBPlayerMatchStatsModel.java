/*
 * Holds one match row with paired getters and setters and no logic. teamId and homeTeamId are
 * boxed Integers, so comparing them takes equals; == compares references and can fail for equal
 * ids above 127.
 */
package com.selnolor.android.data.entity;

/**
 * One match of a football player, with his minutes and rating.
 */
public class FBPlayerMatchStatsModel {

    /**
     * A long, so it holds values beyond the int range, and it is stored as given.
     */
    private long matchTime;
    private Integer teamId;
    private Integer homeTeamId;
    private String homeTeamName;
    private String awayTeamName;
    /**
     * Full-time and half-time scores are four separate ints, each reading 0 when never set, and
     * nothing here relates them.
     */
    private int homeScore;
    private int awayScore;
    private int homeHalfScore;
    private int awayHalfScore;
    /**
     * minutesPlayed is an int that reads 0 when absent, while rating is a Double that reads null.
     * This lets a match with no rating be told apart from one rated 0.
     */
    private int minutesPlayed;
    private Double rating;

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public Integer getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(Integer homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public int getHomeHalfScore() {
        return homeHalfScore;
    }

    public void setHomeHalfScore(int homeHalfScore) {
        this.homeHalfScore = homeHalfScore;
    }

    public int getAwayHalfScore() {
        return awayHalfScore;
    }

    public void setAwayHalfScore(int awayHalfScore) {
        this.awayHalfScore = awayHalfScore;
    }

    public int getMinutesPlayed() {
        return minutesPlayed;
    }

    public void setMinutesPlayed(int minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }
}
