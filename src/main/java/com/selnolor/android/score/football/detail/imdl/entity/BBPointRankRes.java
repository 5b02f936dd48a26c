package com.selnolor.android.score.football.detail.imdl.entity;

import java.util.List;

/**
 * The standings of a basketball match's teams.
 */
public class BBPointRankRes {
    private int code;
    private String message;
    private List<PointRankBean> data;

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

    public List<PointRankBean> getData() {
        return data;
    }

    public void setData(List<PointRankBean> data) {
        this.data = data;
    }

    public static class PointRankBean {
        private String teamName;
        private String seasonRank;
        private int won;
        private int lost;
        private String wonRate;
        private String pointsAvg;
        private String againstAvg;
        private String streaks;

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

        public String getStreaks() {
            return streaks;
        }

        public void setStreaks(String streaks) {
            this.streaks = streaks;
        }

    }

}
