/*
 * Carries a league statistics response made of a list of per-team CountsDTO rows, a list of
 * TeamCountDTO rows and an update time string. CountsDTO rows hold match counts, handicap counts,
 * win/draw/loss tallies, several rates and ball counters; TeamCountDTO rows pair a team with a map
 * of named integer scores. All three classes are plain mutable beans with getters, setters and
 * toString and no other logic. Both nested classes are static and Serializable, so the whole
 * response can be serialized as one object graph, and lists and maps are stored and returned as
 * the same references the setters received.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serializing an instance also serializes both lists and every element in them, so the list
 * implementations and their elements must be serializable as well; the nested DTOs implement
 * Serializable for that reason.
 */
public class FBLeagueDataResponse implements Serializable {
    private List<CountsDTO> counts;
    private List<TeamCountDTO> teamCount;
    /**
     * The response-level updateTime is separate from each CountsDTO.updateTime; setting one does
     * not change any of the others.
     */
    private String updateTime;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself, or null until setCounts is called, so callers iterating it
     * must check for null first.
     */
    public List<CountsDTO> getCounts() {
        return counts;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible through
     * getCounts.
     */
    public void setCounts(List<CountsDTO> counts) {
        this.counts = counts;
    }

    public List<TeamCountDTO> getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(List<TeamCountDTO> teamCount) {
        this.teamCount = teamCount;
    }
    /**
     * Lists are printed through their own toString, which calls each element's toString, producing
     * nested output such as counts=[CountsDTO{seasonId=..., ...}, ...].
     */
    @Override
    public String toString() {
        return "FBLeagueDataResponse{" +
                "counts=" + counts +
                ", teamCount=" + teamCount +
                '}';
    }

    /**
     * Static nested class, so rows can be created and deserialized without an enclosing response.
     * Every field is a nullable wrapper, and the rate fields mix types: winRate, lostRate,
     * downWinRate and bigRate are Double while drawRate, topWinRate, drawWinRate, bigDrawRate and
     * smallRate are Integer, so a caller formatting them must handle each type on its own.
     */
    public static class CountsDTO implements Serializable {
        private Integer seasonId;
        private Integer teamId;
        private String teamLogo;
        private String teamName;
        private Integer type;
        /**
         * matchs and the win, draw and lost tallies are kept separately and never cross-checked;
         * matchs=10 with win=5, draw=3, lost=2 is stored as given, and so is a set whose tallies
         * do not add up.
         */
        private Integer matchs;
        /**
         * The three handicap counters are independent values with no total held or computed here.
         */
        private Integer topHandicap;
        private Integer drawHandicap;
        private Integer downHandicap;
        private Integer win;
        private Integer draw;
        private Integer lost;
        private Double winRate;
        private Integer drawRate;
        private Double lostRate;
        /**
         * Each row carries its own updateTime, unrelated to the response-level one.
         */
        private String updateTime;
        private Integer topWinRate;
        private Integer drawWinRate;
        private Double downWinRate;
        private Integer netVictory;
        private Integer bigBall;
        private Integer bigDraw;
        private Integer smallBall;
        private Double bigRate;
        private Integer bigDrawRate;
        private Integer smallRate;
        private Integer bigTwo;
        private Integer bigThree;


        public Integer getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(Integer seasonId) {
            this.seasonId = seasonId;
        }

        public Integer getTeamId() {
            return teamId;
        }

        public void setTeamId(Integer teamId) {
            this.teamId = teamId;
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

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getMatchs() {
            return matchs;
        }

        public void setMatchs(Integer matchs) {
            this.matchs = matchs;
        }

        public Integer getTopHandicap() {
            return topHandicap;
        }

        public void setTopHandicap(Integer topHandicap) {
            this.topHandicap = topHandicap;
        }

        public Integer getDrawHandicap() {
            return drawHandicap;
        }

        public void setDrawHandicap(Integer drawHandicap) {
            this.drawHandicap = drawHandicap;
        }

        public Integer getDownHandicap() {
            return downHandicap;
        }

        public void setDownHandicap(Integer downHandicap) {
            this.downHandicap = downHandicap;
        }

        public Integer getWin() {
            return win;
        }

        public void setWin(Integer win) {
            this.win = win;
        }

        public Integer getDraw() {
            return draw;
        }

        public void setDraw(Integer draw) {
            this.draw = draw;
        }

        public Integer getLost() {
            return lost;
        }

        public void setLost(Integer lost) {
            this.lost = lost;
        }

        /**
         * Returns a Double that may be null; unboxing it with double d = getWinRate() throws when
         * the rate was never set.
         */
        public Double getWinRate() {
            return winRate;
        }

        public void setWinRate(Double winRate) {
            this.winRate = winRate;
        }

        /**
         * Returns an Integer even though the neighbouring win and lost rates are Double, so code
         * that treats all rates the same must convert this one.
         */
        public Integer getDrawRate() {
            return drawRate;
        }

        public void setDrawRate(Integer drawRate) {
            this.drawRate = drawRate;
        }

        public Double getLostRate() {
            return lostRate;
        }

        public void setLostRate(Double lostRate) {
            this.lostRate = lostRate;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Integer getTopWinRate() {
            return topWinRate;
        }

        public void setTopWinRate(Integer topWinRate) {
            this.topWinRate = topWinRate;
        }

        public Integer getDrawWinRate() {
            return drawWinRate;
        }

        public void setDrawWinRate(Integer drawWinRate) {
            this.drawWinRate = drawWinRate;
        }

        public Double getDownWinRate() {
            return downWinRate;
        }

        public void setDownWinRate(Double downWinRate) {
            this.downWinRate = downWinRate;
        }

        public Integer getNetVictory() {
            return netVictory;
        }

        public void setNetVictory(Integer netVictory) {
            this.netVictory = netVictory;
        }

        public Integer getBigBall() {
            return bigBall;
        }

        public void setBigBall(Integer bigBall) {
            this.bigBall = bigBall;
        }

        public Integer getBigDraw() {
            return bigDraw;
        }

        public void setBigDraw(Integer bigDraw) {
            this.bigDraw = bigDraw;
        }

        public Integer getSmallBall() {
            return smallBall;
        }

        public void setSmallBall(Integer smallBall) {
            this.smallBall = smallBall;
        }

        public Double getBigRate() {
            return bigRate;
        }

        public void setBigRate(Double bigRate) {
            this.bigRate = bigRate;
        }

        public Integer getBigDrawRate() {
            return bigDrawRate;
        }

        public void setBigDrawRate(Integer bigDrawRate) {
            this.bigDrawRate = bigDrawRate;
        }

        public Integer getSmallRate() {
            return smallRate;
        }

        public void setSmallRate(Integer smallRate) {
            this.smallRate = smallRate;
        }

        public Integer getBigTwo() {
            return bigTwo;
        }

        public void setBigTwo(Integer bigTwo) {
            this.bigTwo = bigTwo;
        }

        public Integer getBigThree() {
            return bigThree;
        }

        public void setBigThree(Integer bigThree) {
            this.bigThree = bigThree;
        }

        @Override
        public String toString() {
            // Only String fields (teamLogo, teamName, updateTime) are wrapped in single quotes;
            // numeric and rate fields print bare, with null printed as null.
            return "CountsDTO{" +
                    "seasonId=" + seasonId +
                    ", teamId=" + teamId +
                    ", teamLogo='" + teamLogo + '\'' +
                    ", teamName='" + teamName + '\'' +
                    ", type=" + type +
                    ", matchs=" + matchs +
                    ", topHandicap=" + topHandicap +
                    ", drawHandicap=" + drawHandicap +
                    ", downHandicap=" + downHandicap +
                    ", win=" + win +
                    ", draw=" + draw +
                    ", lost=" + lost +
                    ", winRate=" + winRate +
                    ", drawRate=" + drawRate +
                    ", lostRate=" + lostRate +
                    ", updateTime='" + updateTime + '\'' +
                    ", topWinRate=" + topWinRate +
                    ", drawWinRate=" + drawWinRate +
                    ", downWinRate=" + downWinRate +
                    ", netVictory=" + netVictory +
                    ", bigBall=" + bigBall +
                    ", bigDraw=" + bigDraw +
                    ", smallBall=" + smallBall +
                    ", bigRate=" + bigRate +
                    ", bigDrawRate=" + bigDrawRate +
                    ", smallRate=" + smallRate +
                    ", bigTwo=" + bigTwo +
                    ", bigThree=" + bigThree +
                    '}';
        }
    }

    /**
     * Static nested row that pairs a team with its match count and a map of scores keyed by
     * String.
     */
    public static class TeamCountDTO implements Serializable {
        private Integer teamId;
        private String teamName;
        private String teamLogo;
        private Integer matchs;
        /**
         * A missing key makes score.get return null, so unboxing score.get(key) to int throws
         * unless the key is present or the value is checked first.
         */
        private Map<String, Integer> score;

        public Integer getTeamId() {
            return teamId;
        }

        public void setTeamId(Integer teamId) {
            this.teamId = teamId;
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

        public Integer getMatchs() {
            return matchs;
        }

        public void setMatchs(Integer matchs) {
            this.matchs = matchs;
        }

        /**
         * Returns the stored map itself, or null if setScore was never called.
         */
        public Map<String, Integer> getScore() {
            return score;
        }

        /**
         * Keeps the caller's map without copying, so later changes to it show through getScore and
         * toString.
         */
        public void setScore(Map<String, Integer> score) {
            this.score = score;
        }

        @Override
        public String toString() {
            // The score map is printed through its own toString, giving output like
            // score={key=value, ...}.
            return "TeamCountDTO{" +
                    "teamId=" + teamId +
                    ", teamName='" + teamName + '\'' +
                    ", teamLogo='" + teamLogo + '\'' +
                    ", matchs=" + matchs +
                    ", score=" + score +
                    '}';
        }
    }
}
