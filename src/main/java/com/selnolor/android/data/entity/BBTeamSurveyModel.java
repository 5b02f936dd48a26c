/*
 * Holds a basketball team's overview data: finished and total match counts, three win-rate blocks
 * of one shared type, squad size and averages, a top-players list, and two lists of figures, one
 * for the team and one for its opponents. Everything is stored exactly as set, and no count or
 * percent is computed here.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * A basketball team's overview: match counts, win rates by bet type, averages, its players, and six figures of the team and of its opponents.
 */
public class BBTeamSurveyModel {

    /**
     * finishNum and totalNum are separate ints, and nothing ties one to the other, so any ratio
     * such as 30 of 82 must be formed by the caller. A caller that divides by totalNum must handle
     * 0, since int division by zero throws ArithmeticException.
     */
    private int finishNum;
    private int totalNum;
    /**
     * euro, asia and bs share the RateDTO type, and each may be null if it was not set, so guard
     * before calling getWinPercent().
     */
    private RateDTO euro;
    private RateDTO asia;
    private RateDTO bs;
    private int playerNum;
    /**
     * age, height and weight are Strings, so any arithmetic on them needs parsing first.
     */
    private String age;
    private String height;
    private String weight;
    private List<PlayersDTO> players;
    /**
     * ownerStats and otherStats are read by index, and pairing entry i of one with entry i of the
     * other relies on both lists having the same length, which nothing here checks.
     */
    private List<Double> ownerStats;
    private List<Double> otherStats;

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public RateDTO getEuro() {
        return euro;
    }

    public void setEuro(RateDTO euro) {
        this.euro = euro;
    }

    public RateDTO getAsia() {
        return asia;
    }

    public void setAsia(RateDTO asia) {
        this.asia = asia;
    }

    public RateDTO getBs() {
        return bs;
    }

    public void setBs(RateDTO bs) {
        this.bs = bs;
    }

    public int getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(int playerNum) {
        this.playerNum = playerNum;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public List<PlayersDTO> getPlayers() {
        return players;
    }

    public void setPlayers(List<PlayersDTO> players) {
        this.players = players;
    }

    public List<Double> getOwnerStats() {
        return ownerStats;
    }

    public void setOwnerStats(List<Double> ownerStats) {
        this.ownerStats = ownerStats;
    }

    public List<Double> getOtherStats() {
        return otherStats;
    }

    public void setOtherStats(List<Double> otherStats) {
        this.otherStats = otherStats;
    }

    /**
     * How many finished matches won under one bet type, and the share in percent.
     */
    public static class RateDTO {

        /**
         * winNum is an int count and winPercent is a String, and this class does not keep the two
         * in step.
         */
        private int winNum;
        private String winPercent;

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public String getWinPercent() {
            return winPercent;
        }

        public void setWinPercent(String winPercent) {
            this.winPercent = winPercent;
        }
    }

    /**
     * A player listed in the overview; points is text, not a number.
     */
    public static class PlayersDTO {

        private String playerName;
        private String playerLogo;
        private String points;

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

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
