/*
 * Common player header for subclasses: league, player and team names and logos plus player and
 * season ids. Each subclass supplies the number string through getNum.
 */
package com.selnolor.android.data.entity;

/**
 * Being abstract, only a subclass such as BasketDataPlayerDetail can be created; playerId and
 * seasonId are ints and read 0 until set, while the String fields read null.
 */
public abstract class DataPlayerDetail {

    // 联赛名
    private String leagueName;

    // 球员id
    private int playerId;

    // 球员logo
    private String playerLogo;

    // 球员名
    private String playerName;

    // 赛季id
    private int seasonId;

    // 球队logo
    private String teamLogo;

    // 球队名
    private String teamName;

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getPlayerLogo() {
        return playerLogo;
    }

    public void setPlayerLogo(String playerLogo) {
        this.playerLogo = playerLogo;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Each subclass decides where the number comes from; BasketDataPlayerDetail returns its own
     * stored string.
     */
    public abstract String getNum();
}
