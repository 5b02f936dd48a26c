/*
 * Holds one group of standings: a scope code and name, a conference flag with its label list, and
 * the ranked team rows in RankListDTO. The outer model owns the two lists, and each row is a flat
 * bag of team and season figures. Most numeric figures are held as String, so a caller must parse
 * them before doing arithmetic. All fields are boxed or reference types, so any value that was
 * never set stays null, and unboxing a null Integer into an int throws NullPointerException.
 * Getters hand out the stored references, so a list changed through a getter changes the model
 * itself.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the whole object graph: the runtime class of each list and every RankListDTO
 * in it must also be serializable, or writing the object throws NotSerializableException.
 */
public class BBScoreModel implements Serializable {
    /**
     * Scope code for the whole group; each row also carries its own scope field, and nothing here
     * keeps the two equal.
     */
    private Integer scope;
    private String scopeName;
    /**
     * Kept as a boxed Integer rather than a boolean, so it can be null as well as any number; code
     * that reads it as a flag should check for null before unboxing.
     */
    private Integer hasConference;
    private List<String> conferenceList;
    /**
     * Rows stay in the order given because this class never sorts them, so display order follows
     * the list and seasonRank is only a stored value.
     */
    private List<RankListDTO> rankList;

    public Integer getScope() {
        return scope;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    public Integer getHasConference() {
        return hasConference;
    }

    public void setHasConference(Integer hasConference) {
        this.hasConference = hasConference;
    }

    /**
     * Returns the live list, which is null if it was never set; callers should null-check before
     * iterating.
     */
    public List<String> getConferenceList() {
        return conferenceList;
    }

    public void setConferenceList(List<String> conferenceList) {
        this.conferenceList = conferenceList;
    }

    public List<RankListDTO> getRankList() {
        return rankList;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here.
     */
    public void setRankList(List<RankListDTO> rankList) {
        this.rankList = rankList;
    }

    /**
     * One team's line in the standings, with identity, labels and figures side by side. Only id,
     * teamId, seasonId, scope, seasonRank, conferenceId, won, lost and streaks are Integers; the
     * rest, including rates and averages, are Strings.
     */
    public static class RankListDTO implements Serializable {

        private Integer id;
        private Integer teamId;
        private String teamName;
        private String teamShortName;
        private String teamLogo;
        private Integer seasonId;
        private Integer scope;
        private String rankName;
        private Integer seasonRank;
        /**
         * points, home, away and the averages below are text, so they keep whatever formatting the
         * data had; parse them before comparing numerically, because string order puts "10" before
         * "9".
         */
        private String points;
        private String home;
        private String away;
        /**
         * conference is text, conferenceId a number and conferenceName another text; nothing links
         * them, so changing one does not update the others.
         */
        private String conference;
        private Integer conferenceId;
        private String conferenceName;
        /**
         * won and lost are separate Integers, and no rate is derived from them here: 30 won and 10
         * lost would give 30/40 = 0.75, but wonRate is only whatever string was set.
         */
        private Integer won;
        private Integer lost;
        private String division;
        private String wonRate;
        private String gameBack;
        private String pointsAgainstAvg;
        /**
         * streaks is an Integer while lastTen is text, so the two must be read differently and
         * either may be null.
         */
        private Integer streaks;
        private String lastTen;
        private String diffAvg;
        private String pointsAvg;
        private String stageId;

        /**
         * pointsFor and pointsAgt sit beside pointsAvg and pointsAgainstAvg with no link between
         * them; setting one pair leaves the other unchanged.
         */
        private String pointsFor;
        private String pointsAgt;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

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

        public String getTeamShortName() {
            return teamShortName;
        }

        public void setTeamShortName(String teamShortName) {
            this.teamShortName = teamShortName;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public Integer getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(Integer seasonId) {
            this.seasonId = seasonId;
        }

        public Integer getScope() {
            return scope;
        }

        public void setScope(Integer scope) {
            this.scope = scope;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }

        public Integer getSeasonRank() {
            return seasonRank;
        }

        public void setSeasonRank(Integer seasonRank) {
            this.seasonRank = seasonRank;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getAway() {
            return away;
        }

        public void setAway(String away) {
            this.away = away;
        }

        public String getConference() {
            return conference;
        }

        public void setConference(String conference) {
            this.conference = conference;
        }

        public Integer getConferenceId() {
            return conferenceId;
        }

        public void setConferenceId(Integer conferenceId) {
            this.conferenceId = conferenceId;
        }

        public String getConferenceName() {
            return conferenceName;
        }

        public void setConferenceName(String conferenceName) {
            this.conferenceName = conferenceName;
        }

        public Integer getWon() {
            return won;
        }

        public void setWon(Integer won) {
            this.won = won;
        }

        public Integer getLost() {
            return lost;
        }

        public void setLost(Integer lost) {
            this.lost = lost;
        }

        public String getDivision() {
            return division;
        }

        public void setDivision(String division) {
            this.division = division;
        }

        public String getWonRate() {
            return wonRate;
        }

        public void setWonRate(String wonRate) {
            this.wonRate = wonRate;
        }

        public String getGameBack() {
            return gameBack;
        }

        public void setGameBack(String gameBack) {
            this.gameBack = gameBack;
        }

        public String getPointsAgainstAvg() {
            return pointsAgainstAvg;
        }

        public void setPointsAgainstAvg(String pointsAgainstAvg) {
            this.pointsAgainstAvg = pointsAgainstAvg;
        }

        public Integer getStreaks() {
            return streaks;
        }

        public void setStreaks(Integer streaks) {
            this.streaks = streaks;
        }

        public String getLastTen() {
            return lastTen;
        }

        public void setLastTen(String lastTen) {
            this.lastTen = lastTen;
        }

        public String getDiffAvg() {
            return diffAvg;
        }

        public void setDiffAvg(String diffAvg) {
            this.diffAvg = diffAvg;
        }

        public String getPointsAvg() {
            return pointsAvg;
        }

        public void setPointsAvg(String pointsAvg) {
            this.pointsAvg = pointsAvg;
        }

        public String getStageId() {
            return stageId;
        }

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        public String getPointsFor() {
            return pointsFor;
        }

        public void setPointsFor(String pointsFor) {
            this.pointsFor = pointsFor;
        }

        public String getPointsAgt() {
            return pointsAgt;
        }

        public void setPointsAgt(String pointsAgt) {
            this.pointsAgt = pointsAgt;
        }

        @Override
        public String toString() {
            // Builds a log string of all 28 fields in declaration order. Some String fields are
            // wrapped in single quotes, while points, conference, division, gameBack, diffAvg,
            // stageId, pointsFor and pointsAgt are not, and a null prints as the word null.
            return "RankListDTO{" +
                    "id=" + id +
                    ", teamId=" + teamId +
                    ", teamName='" + teamName + '\'' +
                    ", teamShortName='" + teamShortName + '\'' +
                    ", teamLogo='" + teamLogo + '\'' +
                    ", seasonId=" + seasonId +
                    ", scope=" + scope +
                    ", rankName='" + rankName + '\'' +
                    ", seasonRank=" + seasonRank +
                    ", points=" + points +
                    ", home='" + home + '\'' +
                    ", away='" + away + '\'' +
                    ", conference=" + conference +
                    ", conferenceId=" + conferenceId +
                    ", conferenceName='" + conferenceName + '\'' +
                    ", won=" + won +
                    ", lost=" + lost +
                    ", division=" + division +
                    ", wonRate='" + wonRate + '\'' +
                    ", gameBack=" + gameBack +
                    ", pointsAgainstAvg='" + pointsAgainstAvg + '\'' +
                    ", streaks=" + streaks +
                    ", lastTen='" + lastTen + '\'' +
                    ", diffAvg=" + diffAvg +
                    ", pointsAvg='" + pointsAvg + '\'' +
                    ", stageId=" + stageId +
                    ", pointsFor=" + pointsFor +
                    ", pointsAgt=" + pointsAgt +
                    '}';
        }
    }
}
