/*
 * Holds one match row of a basketball player: the time, the two sides' names, full and half-time
 * scores, and a nested StatsDTO with his duration and points. Every field is passive storage, read
 * and written only through its getter and setter.
 */
package com.selnolor.android.data.entity;

/**
 * One match of a basketball player, with his figures in it.
 */
public class BBPlayerMatchModel {

    private long matchTime;
    /**
     * teamId and homeId are boxed Integers and can be null. Compare them with equals, since == on
     * two Integer objects compares identity, and unboxing a null one throws NullPointerException.
     */
    private Integer teamId;
    private Integer homeId;
    private String homeName;
    private String awayName;
    /**
     * The four score fields are ints, so a score that was never set reads as 0.
     */
    private int homeScore;
    private int awayScore;
    private int homeHalfScore;
    private int awayHalfScore;
    /**
     * stats is null until it is set, so getStats().getPoints() throws NullPointerException for a
     * row that came without stats.
     */
    private StatsDTO stats;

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

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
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

    public StatsDTO getStats() {
        return stats;
    }

    public void setStats(StatsDTO stats) {
        this.stats = stats;
    }

    /**
     * Holds the player's own figures in the match; both are ints that default to 0.
     */
    public static class StatsDTO {

        private int duration;
        private int points;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }
}
