/*
 * Holds one player of a basketball team's squad: ids, name, photo, shirt number, position and body
 * figures. Every int defaults to 0 and every String to null, and nothing is checked or converted.
 */
package com.selnolor.android.data.entity;

/**
 * A player of a basketball team.
 */
public class BBTeamLineUpModel {

    /**
     * Each player row carries its team's id as well, so a list of these rows can be grouped or
     * filtered by getTeamId without outside context.
     */
    private int playerId;
    private int teamId;
    private String playerName;
    private String playerLogo;
    private int shirtNumber;
    private String position;
    /**
     * age, height, weight and leagueCareerAge are ints here, whereas BBTeamSurveyModel keeps its
     * team-wide age, height and weight as Strings, so moving values between the two needs parsing
     * or formatting.
     */
    private int age;
    private int height;
    private int weight;
    private int leagueCareerAge;

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerLogo() {
        return playerLogo;
    }

    public void setPlayerLogo(String playerLogo) {
        this.playerLogo = playerLogo;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    public int getLeagueCareerAge() {
        return leagueCareerAge;
    }

    public void setLeagueCareerAge(int leagueCareerAge) {
        this.leagueCareerAge = leagueCareerAge;
    }
}
