/*
 * Holds one coming match of a team as plain fields with getters and setters: the ids of the match
 * and both teams, their names, the league and event names, the kick-off text and a day count.
 * Nothing is computed from another field.
 */
package com.selnolor.android.score;

/**
 * A team's coming match: league, teams, kick-off and the days until it.
 */
public class TeamMatchBean {
    private int matchId;
    private String leagueName;
    /**
     * eventName and leagueName are separate Strings; this class does not fall back from one to the
     * other.
     */
    private String eventName;
    /**
     * The team ids and team names are set independently, and nothing here checks that they match.
     */
    private int homeTeamId;
    private int awayTeamId;
    private String homeTeamName;
    private String awayTeamName;
    /**
     * matchTime is kept as text, and day is not derived from it here. Changing matchTime leaves
     * day as it was.
     */
    private String matchTime;
    /**
     * An int that defaults to 0 until set.
     */
    private int day;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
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

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

}
