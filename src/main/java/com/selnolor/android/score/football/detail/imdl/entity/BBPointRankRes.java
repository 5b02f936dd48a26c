/*
 * Wraps a basketball match's standings reply: a status code and message around a DataBean that
 * holds one PointRankBean per side. Both sides share the same PointRankBean type, unlike the
 * separate totals classes in BBHistoryRes, so one method can take either side.
 */
package com.selnolor.android.score.football.detail.imdl.entity;

/**
 * The league standing of both teams of a basketball match.
 */
public class BBPointRankRes {
    private int code;
    private String message;
    /**
     * Null until set, and homeRank and awayRank inside it may also be null if never set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private PointRankBean homeRank;
        private PointRankBean awayRank;

        public PointRankBean getHomeRank() {
            return homeRank;
        }

        public void setHomeRank(PointRankBean homeRank) {
            this.homeRank = homeRank;
        }

        public PointRankBean getAwayRank() {
            return awayRank;
        }

        public void setAwayRank(PointRankBean awayRank) {
            this.awayRank = awayRank;
        }
    }

    /**
     * A team's standing: rank, won-lost, win rate, points scored and allowed a game, and its streak
     * (above 0 won in a row, otherwise lost in a row).
     */
    public static class PointRankBean {
        private String teamName;
        /**
         * The rank is text, not a number, so sorting ranks numerically needs parsing first.
         */
        private String seasonRank;
        /**
         * Won and lost are int counts. wonRate is held separately as text and is never recomputed
         * from them, so nothing keeps the three consistent.
         */
        private int won;
        private int lost;
        private String wonRate;
        private String pointsAvg;
        private String againstAvg;
        /**
         * The sign gives the direction and the size gives the length: 3 reads as three won in a
         * row and -2 as two lost in a row. 0, which is also the value when unset, falls into the
         * "otherwise" case.
         */
        private int streaks;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public String getSeasonRank() {
            return seasonRank;
        }

        public void setSeasonRank(String seasonRank) {
            this.seasonRank = seasonRank;
        }

        public int getWon() {
            return won;
        }

        public void setWon(int won) {
            this.won = won;
        }

        public int getLost() {
            return lost;
        }

        public void setLost(int lost) {
            this.lost = lost;
        }

        public String getWonRate() {
            return wonRate;
        }

        public void setWonRate(String wonRate) {
            this.wonRate = wonRate;
        }

        public String getPointsAvg() {
            return pointsAvg;
        }

        public void setPointsAvg(String pointsAvg) {
            this.pointsAvg = pointsAvg;
        }

        public String getAgainstAvg() {
            return againstAvg;
        }

        public void setAgainstAvg(String againstAvg) {
            this.againstAvg = againstAvg;
        }

        public int getStreaks() {
            return streaks;
        }

        public void setStreaks(int streaks) {
            this.streaks = streaks;
        }
    }
}
