/*
 * Wraps a football match's history reply: a status code and message around a DataBean holding the
 * two team ids, three lists of past matches and one statistics object per side. All three lists
 * use the same HomeBean row, so one row converter works for vs, home and away alike. The two
 * statistics classes have identical fields. Nothing is computed or checked here, and any field not
 * set keeps Java's default: null for lists and text, 0 for numbers.
 */
package com.selnolor.android.score.football.detail.imdl.entity;

import java.util.List;

/**
 * The head-to-head (vs) or recent matches (home, away) of a football match's teams (Api.requestDataFbHistory), with the counts of each side; homeTeamId / awayTeamId are the match's teams.
 */
public class HistoryRes {
    private int code;
    private String message;
    /**
     * Null until set; every list is reached through getData(), so that result must be checked
     * first.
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
     * The team ids are int and read 0 when never set. Rows in the lists carry their own ids, which
     * can be matched against these to see on which side a team played in a given row.
     */
    public static class DataBean {
        private int homeTeamId;
        private int awayTeamId;
        /**
         * vs, home and away all hold HomeBean despite that name. A list's role comes only from
         * which getter returns it.
         */
        private List<HomeBean> vs;
        private List<HomeBean> home;
        private List<HomeBean> away;
        /**
         * Each side's statistics have their own class even though the fields match, so code
         * reading both needs two paths, or a helper that takes the field values.
         */
        private StatHomeInfoBean statHomeInfo;
        private StatAwayInfoBean statAwayInfo;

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

        public List<HomeBean> getVs() {
            return vs;
        }

        public void setVs(List<HomeBean> vs) {
            this.vs = vs;
        }

        public List<HomeBean> getHome() {
            return home;
        }

        public void setHome(List<HomeBean> home) {
            this.home = home;
        }

        public List<HomeBean> getAway() {
            return away;
        }

        public void setAway(List<HomeBean> away) {
            this.away = away;
        }

        public StatHomeInfoBean getStatHomeInfo() {
            return statHomeInfo;
        }

        public void setStatHomeInfo(StatHomeInfoBean statHomeInfo) {
            this.statHomeInfo = statHomeInfo;
        }

        public StatAwayInfoBean getStatAwayInfo() {
            return statAwayInfo;
        }

        public void setStatAwayInfo(StatAwayInfoBean statAwayInfo) {
            this.statAwayInfo = statAwayInfo;
        }

        /** A past match. */
        public static class HomeBean {
            /**
             * Kept as text with no parsing here, so ordering rows by time depends on the string
             * format supplied.
             */
            private String matchTime;
            private String leagueName;
            /**
             * These are the ids of this past match's two sides and may differ from DataBean's ids.
             * In a row where the current home team played away, its id is in awayTeamId and its
             * goals are in awayScore.
             */
            private int homeTeamId;
            private int awayTeamId;
            private String homeName;
            private String awayName;
            /**
             * Full-time and half-time goals are separate int fields; nothing checks that a
             * half-time value stays at or below the full-time one.
             */
            private int homeScore;
            private int awayScore;
            private int homeHalfScore;
            private int awayHalfScore;
            /**
             * Corners exist here but not in BBHistoryRes.MatchBean, so row code shared between the
             * two types has no corner value on the basketball side.
             */
            private int homeCorner;
            private int awayCorner;
            /**
             * These outcomes are text; compare them with equals, since == on Strings tests
             * identity, not content.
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

            public int getHomeCorner() {
                return homeCorner;
            }

            public void setHomeCorner(int homeCorner) {
                this.homeCorner = homeCorner;
            }

            public int getAwayCorner() {
                return awayCorner;
            }

            public void setAwayCorner(int awayCorner) {
                this.awayCorner = awayCorner;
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
         * Win, flat and lose are separate int counts, and nothing enforces that win + flat + lose
         * equals count.
         */
        public static class StatHomeInfoBean {
            /**
             * The team name travels with the statistics apart from any id, so this object alone
             * does not say which team id it belongs to.
             */
            private String teamName;
            private int count;
            private int win;
            private int flat;
            private int lose;
            /**
             * The goal totals are int, and no per-match average is stored. One would be derived in
             * floating point, e.g. goalsScored 15 over count 10 gives 1.5, whereas 15 / 10 in int
             * arithmetic gives 1. Guard against count 0 before dividing.
             */
            private int goalsScored;
            private int goalsAllowed;
            /**
             * The rates are String, kept as supplied. Parse them before comparing, since text
             * order puts "9" after "10".
             */
            private String winPlate;
            private String csRate;
            private String bigBall;

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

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

            public int getFlat() {
                return flat;
            }

            public void setFlat(int flat) {
                this.flat = flat;
            }

            public int getLose() {
                return lose;
            }

            public void setLose(int lose) {
                this.lose = lose;
            }

            public int getGoalsScored() {
                return goalsScored;
            }

            public void setGoalsScored(int goalsScored) {
                this.goalsScored = goalsScored;
            }

            public int getGoalsAllowed() {
                return goalsAllowed;
            }

            public void setGoalsAllowed(int goalsAllowed) {
                this.goalsAllowed = goalsAllowed;
            }

            public String getWinPlate() {
                return winPlate;
            }

            public void setWinPlate(String winPlate) {
                this.winPlate = winPlate;
            }

            public String getCsRate() {
                return csRate;
            }

            public void setCsRate(String csRate) {
                this.csRate = csRate;
            }

            public String getBigBall() {
                return bigBall;
            }

            public void setBigBall(String bigBall) {
                this.bigBall = bigBall;
            }

        }

        /**
         * The away counterpart of StatHomeInfoBean, with the same fields. Edits to one class do
         * not reach the other, so the two must be changed together.
         */
        public static class StatAwayInfoBean {
            private String teamName;
            private int count;
            private int win;
            private int flat;
            private int lose;
            private int goalsScored;
            private int goalsAllowed;
            private String winPlate;
            private String csRate;
            private String bigBall;

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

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

            public int getFlat() {
                return flat;
            }

            public void setFlat(int flat) {
                this.flat = flat;
            }

            public int getLose() {
                return lose;
            }

            public void setLose(int lose) {
                this.lose = lose;
            }

            public int getGoalsScored() {
                return goalsScored;
            }

            public void setGoalsScored(int goalsScored) {
                this.goalsScored = goalsScored;
            }

            public int getGoalsAllowed() {
                return goalsAllowed;
            }

            public void setGoalsAllowed(int goalsAllowed) {
                this.goalsAllowed = goalsAllowed;
            }

            public String getWinPlate() {
                return winPlate;
            }

            public void setWinPlate(String winPlate) {
                this.winPlate = winPlate;
            }

            public String getCsRate() {
                return csRate;
            }

            public void setCsRate(String csRate) {
                this.csRate = csRate;
            }

            public String getBigBall() {
                return bigBall;
            }

            public void setBigBall(String bigBall) {
                this.bigBall = bigBall;
            }

        }

    }

}
