/*
 * Carries one best-list row as plain getter and setter pairs with no checks, so the code that
 * reads the row decides which of the team fields or player fields hold values.
 */
package com.selnolor.android.data.entity;

/**
 * One row of a basketball best list: a team, or a player with his team. hitNum, hit and num are the three shown columns.
 */
public class BBBestDataModel {

    /**
     * Id fields are ints, so an id never set reads as 0 rather than null.
     */
    private int teamId;
    private int seasonId;
    /**
     * name and logo sit beside the separate player and team name and logo fields; nothing here
     * ties either set to a kind of row.
     */
    private String name;
    private String logo;
    private int playerId;
    private String playerName;
    private String playerLogo;
    private String teamName;
    private String teamLogo;
    /**
     * The three column values are held as text, so any format set here is kept, and a caller must
     * parse them before comparing or sorting.
     */
    private String hitNum;
    private String hit;
    private String num;

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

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

    public String getPlayerLogo() {
        return playerLogo;
    }

    public void setPlayerLogo(String playerLogo) {
        this.playerLogo = playerLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getHitNum() {
        return hitNum;
    }

    public void setHitNum(String hitNum) {
        this.hitNum = hitNum;
    }

    public String getHit() {
        return hit;
    }

    public void setHit(String hit) {
        this.hit = hit;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
