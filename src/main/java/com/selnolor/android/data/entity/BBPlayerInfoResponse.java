/*
 * Holds one basketball player's profile as plain fields, each with a getter and a setter, plus a
 * nested list of the seasons he played. Nothing is computed here: every getter returns exactly
 * what the matching setter last stored. With no constructor declared, each String and the list
 * start at null and each int starts at 0.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * A basketball player's profile and the seasons he played.
 */
public class BBPlayerInfoResponse {

    /**
     * playerId, shirtNumber, height, weight and salary are primitive ints, so an unset value reads
     * as 0 rather than null, and a shirt number of 0 can't be told apart from a missing one.
     */
    private int playerId;
    private String playerName;
    private String nameEn;
    private String playerLogo;
    private String teamLogo;
    private int shirtNumber;
    private String position;
    private String birthday;
    private int height;
    private int weight;
    private String drafted;
    private int salary;
    /**
     * This list is null until setSeasons is called, so check it before looping; its entries carry
     * the season id as text.
     */
    private List<SeasonsDTO> seasons;

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getPlayerLogo() {
        return playerLogo;
    }

    public void setPlayerLogo(String playerLogo) {
        this.playerLogo = playerLogo;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public int getShirtNumber() {
        return shirtNumber;
    }

    public void setShirtNumber(int shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getDrafted() {
        return drafted;
    }

    public void setDrafted(String drafted) {
        this.drafted = drafted;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public List<SeasonsDTO> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<SeasonsDTO> seasons) {
        this.seasons = seasons;
    }

    /**
     * A season the player appears in, with its id and year both kept as Strings, so comparing it
     * against a numeric season id needs a conversion first.
     */
    public static class SeasonsDTO {

        private String seasonId;
        private String year;

        public String getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(String seasonId) {
            this.seasonId = seasonId;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }
}
