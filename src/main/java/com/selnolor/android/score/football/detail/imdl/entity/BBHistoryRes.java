/*
 * Holds a basketball match's history reply: a status code and message wrapped around one DataBean.
 * The DataBean carries the two teams' ids and names, three lists of past matches, each side's
 * coming matches and one totals object per side. Nothing here computes or checks anything. Each
 * getter returns the stored reference as is, so changing a returned list changes the one held
 * here. Fields that are never set keep Java defaults: null for objects, lists and the Integer ids,
 * and 0 for int fields. Readers must therefore test lists and totals for null before use.
 */
package com.selnolor.android.score.football.detail.imdl.entity;

import com.selnolor.android.score.TeamMatchBean;

import java.util.List;

/**
 * The head-to-head and recent matches of a basketball match's teams, with each side's totals and coming matches.
 */
public class BBHistoryRes {
    /**
     * The reply status is stored as received; nothing in this class compares it against any value,
     * and data is stored apart from it.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called, so chaining getData().getVs() without a null check
     * throws NullPointerException.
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

    /**
     * These team ids are Integer, not int as in MatchBean, so they can be null. Unboxing one into
     * an int throws NullPointerException when it was never set.
     */
    public static class DataBean {
        private Integer homeTeamId;
        private Integer awayTeamId;
        private String homeTeamName;
        private String awayTeamName;
        /**
         * The coming matches reuse the shared TeamMatchBean type, so a change to that type changes
         * what both lists carry.
         */
        private List<TeamMatchBean> homeFuture;
        private List<TeamMatchBean> awayFuture;
        /**
         * HomeTotalBean and AwayTotalBean hold the same fields but are distinct types. Code that
         * handles both sides has to go through two separate getters and cannot treat them as one
         * type.
         */
        private HomeTotalBean homeTotal;
        private AwayTotalBean awayTotal;
        /**
         * All three past-match lists use the MatchBean row, so one row renderer can serve vs, home
         * and away. Which list a row came from is known only by the getter used.
         */
        private List<MatchBean> vs;
        private List<MatchBean> home;
        private List<MatchBean> away;

        public Integer getHomeTeamId() {
            return homeTeamId;
        }

        public void setHomeTeamId(Integer homeTeamId) {
            this.homeTeamId = homeTeamId;
        }

        public Integer getAwayTeamId() {
            return awayTeamId;
        }

        public void setAwayTeamId(Integer awayTeamId) {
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

        public List<MatchBean> getVs() {
            return vs;
        }

        public void setVs(List<MatchBean> vs) {
            this.vs = vs;
        }

        public List<MatchBean> getHome() {
            return home;
        }

        public void setHome(List<MatchBean> home) {
            this.home = home;
        }

        public List<MatchBean> getAway() {
            return away;
        }

        public void setAway(List<MatchBean> away) {
            this.away = away;
        }

        /**
         * A past match (vs: head-to-head, home / away: each team's recent ones): who played, the
         * score, the half-time score, and how the handicap (asia: 赢/输/走) and the total (bs: 大/小)
         * went.
         */
        public static class MatchBean {
            /**
             * The match time stays a String with no parsing here, so any ordering or formatting by
             * date is left to the code that reads it.
             */
            private String matchTime;
            private String leagueName;
            /**
             * These ids are int and read 0 when never set, so an id of 0 cannot be told apart from
             * a missing one. To compare them with DataBean's Integer ids, null-check and unbox
             * those first.
             */
            private int homeTeamId;
            private int awayTeamId;
            private String homeName;
            private String awayName;
            /**
             * Scores belong to the sides of this past match, not of the current match. A team that
             * played away in this row has its points in awayScore, so compare homeTeamId with the
             * team of interest before reading a side.
             */
            private int homeScore;
            private int awayScore;
            private int homeHalfScore;
            private int awayHalfScore;
            /**
             * These outcomes are plain Strings, so comparing them against the listed values must
             * use equals; == tests identity, not content.
             */
            private String asia;
            private String bs;

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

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

            public String getHomeName() {
                return homeName;
            }

            public void setHomeName(String homeName) {
                this.homeName = homeName;
            }

            public String getAwayName() {
                return awayName;
            }

            public void setAwayName(String awayName) {
                this.awayName = awayName;
            }

            public int getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(int homeScore) {
                this.homeScore = homeScore;
            }

            public int getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(int awayScore) {
                this.awayScore = awayScore;
            }

            public int getHomeHalfScore() {
                return homeHalfScore;
            }

            public void setHomeHalfScore(int homeHalfScore) {
                this.homeHalfScore = homeHalfScore;
            }

            public int getAwayHalfScore() {
                return awayHalfScore;
            }

            public void setAwayHalfScore(int awayHalfScore) {
                this.awayHalfScore = awayHalfScore;
            }

            public String getAsia() {
                return asia;
            }

            public void setAsia(String asia) {
                this.asia = asia;
            }

            public String getBs() {
                return bs;
            }

            public void setBs(String bs) {
                this.bs = bs;
            }
        }

        /**
         * Counts are int and start at 0. Averages and rates are String and keep whatever
         * formatting they arrive with, so a caller needing a number must parse them and handle
         * null or non-numeric text.
         */
        public static class HomeTotalBean {
            /**
             * No relation between count, win and lose is enforced; for instance, nothing here
             * requires win plus lose to equal count.
             */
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

        /**
         * Has the same fields as HomeTotalBean, kept for the away side. A change to one of the two
         * classes is not carried into the other, so they must be kept in step by hand.
         */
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
