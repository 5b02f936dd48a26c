package com.selnolor.android.score.football.detail.imdl.entity;

import com.selnolor.android.score.TeamMatchBean;

import java.util.List;

/**
 * The head-to-head and recent matches of a basketball match's teams, with each side's totals and coming matches.
 */
public class BBHistoryRes {
    private int code;
    private String message;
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
        private int homeTeamId;
        private int awayTeamId;
        private String homeTeamName;
        private String awayTeamName;
        private List<TeamMatchBean> homeFuture;
        private List<TeamMatchBean> awayFuture;
        private HomeTotalBean homeTotal;
        private AwayTotalBean awayTotal;

        public int getHomeTeamId() {
            return homeTeamId;
        }

        public void setHomeTeamId(int homeTeamId) {
            this.homeTeamId = homeTeamId;
        }

        public int getAwayTeamId() {
            return awayTeamId;
        }

        public void setAwayTeamId(int awayTeamId) {
            this.awayTeamId = awayTeamId;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        public List<TeamMatchBean> getHomeFuture() {
            return homeFuture;
        }

        public void setHomeFuture(List<TeamMatchBean> homeFuture) {
            this.homeFuture = homeFuture;
        }

        public List<TeamMatchBean> getAwayFuture() {
            return awayFuture;
        }

        public void setAwayFuture(List<TeamMatchBean> awayFuture) {
            this.awayFuture = awayFuture;
        }

        public HomeTotalBean getHomeTotal() {
            return homeTotal;
        }

        public void setHomeTotal(HomeTotalBean homeTotal) {
            this.homeTotal = homeTotal;
        }

        public AwayTotalBean getAwayTotal() {
            return awayTotal;
        }

        public void setAwayTotal(AwayTotalBean awayTotal) {
            this.awayTotal = awayTotal;
        }

        public static class HomeTotalBean {
            private int count;
            private int win;
            private int lose;
            private String avgScore;
            private String avgLoss;
            private String winRate;
            private String asiaWinRate;
            private String bigRate;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getWin() {
                return win;
            }

            public void setWin(int win) {
                this.win = win;
            }

            public int getLose() {
                return lose;
            }

            public void setLose(int lose) {
                this.lose = lose;
            }

            public String getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(String avgScore) {
                this.avgScore = avgScore;
            }

            public String getAvgLoss() {
                return avgLoss;
            }

            public void setAvgLoss(String avgLoss) {
                this.avgLoss = avgLoss;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }

            public String getAsiaWinRate() {
                return asiaWinRate;
            }

            public void setAsiaWinRate(String asiaWinRate) {
                this.asiaWinRate = asiaWinRate;
            }

            public String getBigRate() {
                return bigRate;
            }

            public void setBigRate(String bigRate) {
                this.bigRate = bigRate;
            }

        }

        public static class AwayTotalBean {
            private int count;
            private int win;
            private int lose;
            private String avgScore;
            private String avgLoss;
            private String winRate;
            private String asiaWinRate;
            private String bigRate;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getWin() {
                return win;
            }

            public void setWin(int win) {
                this.win = win;
            }

            public int getLose() {
                return lose;
            }

            public void setLose(int lose) {
                this.lose = lose;
            }

            public String getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(String avgScore) {
                this.avgScore = avgScore;
            }

            public String getAvgLoss() {
                return avgLoss;
            }

            public void setAvgLoss(String avgLoss) {
                this.avgLoss = avgLoss;
            }

            public String getWinRate() {
                return winRate;
            }

            public void setWinRate(String winRate) {
                this.winRate = winRate;
            }

            public String getAsiaWinRate() {
                return asiaWinRate;
            }

            public void setAsiaWinRate(String asiaWinRate) {
                this.asiaWinRate = asiaWinRate;
            }

            public String getBigRate() {
                return bigRate;
            }

            public void setBigRate(String bigRate) {
                this.bigRate = bigRate;
            }

        }

    }

}
