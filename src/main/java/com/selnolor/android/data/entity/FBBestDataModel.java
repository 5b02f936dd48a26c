/*
 * Holds one row of team or player statistics. It combines league, team and player names and logos
 * with counts such as matches, passes, key passes, penalties and minutes played, plus card and
 * rate figures. Counts are boxed Integers and several figures are Strings, so any field can be
 * null and nothing is parsed or derived. Apart from plain accessors, the only behavior is
 * toString, which lists every field. All fields are Strings or Integers, so an instance can be
 * written with Java serialization.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;

public class FBBestDataModel implements Serializable {
    /**
     * appLogo, playerLogo and teamLogo are three independent strings, and none falls back to
     * another when null.
     */
    private String appLogo;
    /**
     * Kept as text with no numeric check. Callers must parse it before comparing it with another
     * row.
     */
    private String compareValue;
    /**
     * leagueNameZh, leagueShortNameZh and leagueName are stored separately and never filled from
     * one another. The same holds for the team name fields.
     */
    private String leagueNameZh;
    private String leagueShortNameZh;
    /**
     * Boxed, so an unset value reads null. Auto-unboxing it into an int throws
     * NullPointerException, and that holds for every Integer field in this class.
     */
    private Integer matches;
    /**
     * rate is text while rateX is an Integer. The two are stored independently and neither is
     * computed from the other.
     */
    private String rate;
    /**
     * Card counts are held as text here, unlike the Integer counts below, so they need parsing
     * before arithmetic.
     */
    private String redCards;
    private Integer teamId;
    private String teamNameZh;
    private String teamShortNameZh;
    private String teamValue;
    private String yellowCards;
    private String country;
    private Integer keyPasses;
    private String leagueName;
    private Integer minutesPlayed;
    private Integer num;
    private Integer numColumn;
    private Integer passes;
    private Integer penalty;
    private Integer playerId;
    private String playerLogo;
    private String playerName;
    private Integer rateX;
    private Integer seasonId;
    private String teamLogo;
    private String teamName;

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getCompareValue() {
        return compareValue;
    }

    public void setCompareValue(String compareValue) {
        this.compareValue = compareValue;
    }

    public String getLeagueNameZh() {
        return leagueNameZh;
    }

    public void setLeagueNameZh(String leagueNameZh) {
        this.leagueNameZh = leagueNameZh;
    }

    public String getLeagueShortNameZh() {
        return leagueShortNameZh;
    }

    public void setLeagueShortNameZh(String leagueShortNameZh) {
        this.leagueShortNameZh = leagueShortNameZh;
    }

    public Integer getMatches() {
        return matches;
    }

    public void setMatches(Integer matches) {
        this.matches = matches;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRedCards() {
        return redCards;
    }

    public void setRedCards(String redCards) {
        this.redCards = redCards;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public void setTeamId(Integer teamId) {
        this.teamId = teamId;
    }

    public String getTeamNameZh() {
        return teamNameZh;
    }

    public void setTeamNameZh(String teamNameZh) {
        this.teamNameZh = teamNameZh;
    }

    public String getTeamShortNameZh() {
        return teamShortNameZh;
    }

    public void setTeamShortNameZh(String teamShortNameZh) {
        this.teamShortNameZh = teamShortNameZh;
    }

    public String getTeamValue() {
        return teamValue;
    }

    public void setTeamValue(String teamValue) {
        this.teamValue = teamValue;
    }

    public String getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(String yellowCards) {
        this.yellowCards = yellowCards;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getKeyPasses() {
        return keyPasses;
    }

    public void setKeyPasses(Integer keyPasses) {
        this.keyPasses = keyPasses;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public Integer getMinutesPlayed() {
        return minutesPlayed;
    }

    public void setMinutesPlayed(Integer minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getNumColumn() {
        return numColumn;
    }

    public void setNumColumn(Integer numColumn) {
        this.numColumn = numColumn;
    }

    public Integer getPasses() {
        return passes;
    }

    public void setPasses(Integer passes) {
        this.passes = passes;
    }

    public Integer getPenalty() {
        return penalty;
    }

    public void setPenalty(Integer penalty) {
        this.penalty = penalty;
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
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

    public Integer getRateX() {
        return rateX;
    }

    public void setRateX(Integer rateX) {
        this.rateX = rateX;
    }

    public Integer getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(Integer seasonId) {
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
     * Concatenates every field in declaration order. String fields are wrapped in single quotes
     * without escaping, boxed numbers are not quoted, and any unset field prints as null. For
     * example, with only teamName set to "Reds" and num set to 7, the output contains
     * teamName='Reds', num=7 and teamId=null.
     */
    @Override
    public String toString() {
        return "FBBestDataModel{" +
                "appLogo='" + appLogo + '\'' +
                ", compareValue='" + compareValue + '\'' +
                ", leagueNameZh='" + leagueNameZh + '\'' +
                ", leagueShortNameZh='" + leagueShortNameZh + '\'' +
                ", matches=" + matches +
                ", rate='" + rate + '\'' +
                ", redCards='" + redCards + '\'' +
                ", teamId=" + teamId +
                ", teamNameZh='" + teamNameZh + '\'' +
                ", teamShortNameZh='" + teamShortNameZh + '\'' +
                ", teamValue='" + teamValue + '\'' +
                ", yellowCards='" + yellowCards + '\'' +
                ", country='" + country + '\'' +
                ", keyPasses=" + keyPasses +
                ", leagueName='" + leagueName + '\'' +
                ", minutesPlayed=" + minutesPlayed +
                ", num=" + num +
                ", numColumn=" + numColumn +
                ", passes=" + passes +
                ", penalty=" + penalty +
                ", playerId=" + playerId +
                ", playerLogo='" + playerLogo + '\'' +
                ", playerName='" + playerName + '\'' +
                ", rateX=" + rateX +
                ", seasonId=" + seasonId +
                ", teamLogo='" + teamLogo + '\'' +
                ", teamName='" + teamName + '\'' +
                '}';
    }
}
