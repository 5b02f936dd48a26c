/*
 * Holds one season row of a player's career as plain getter and setter pairs with no logic; every
 * statistic is an int, and only the season and team are text.
 */
package com.selnolor.android.data.entity;

/**
 * A basketball player's averages in one season.
 */
public class BBPlayerCareerModel {

    /**
     * year is text kept as set, so a season label of any form fits and nothing here parses it.
     */
    private String year;
    private String teamName;
    /**
     * matchs is stored as given and is not checked against the other numbers.
     */
    private int matchs;
    /**
     * As ints these statistics hold only whole numbers, and each reads 0 when not set, the same as
     * a real 0.
     */
    private int points;
    private int rebounds;
    private int assists;
    private int blocks;
    private int steals;
    private int turnovers;
    private int fouls;
    /**
     * minutesPlayed is also an int; its unit is not set by this class.
     */
    private int minutesPlayed;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getMatchs() {
        return matchs;
    }

    public void setMatchs(int matchs) {
        this.matchs = matchs;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getRebounds() {
        return rebounds;
    }

    public void setRebounds(int rebounds) {
        this.rebounds = rebounds;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public int getBlocks() {
        return blocks;
    }

    public void setBlocks(int blocks) {
        this.blocks = blocks;
    }

    public int getSteals() {
        return steals;
    }

    public void setSteals(int steals) {
        this.steals = steals;
    }

    public int getTurnovers() {
        return turnovers;
    }

    public void setTurnovers(int turnovers) {
        this.turnovers = turnovers;
    }

    public int getFouls() {
        return fouls;
    }

    public void setFouls(int fouls) {
        this.fouls = fouls;
    }

    public int getMinutesPlayed() {
        return minutesPlayed;
    }

    public void setMinutesPlayed(int minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }
}
