/*
 * Wraps a stage's knockout reply in two nested holders: data holds a list, and each entry is one
 * match with its time, state, team names, logos, and full and half scores. Getters return fields
 * as stored, so data or list may be null when never set. The list returned is this object's own.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Basketball knockout rounds of a stage; the caller reads the matches one by one.
 */
public class BBDataProcessTitleRes {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Holds only the match list; a caller must handle it being null as well as empty.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }


        /**
         * One knockout match with the same fields as a schedule entry, except that there is no
         * separate date, only matchTime.
         */
        public static class ListBean {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


            /**
             * matchTime is text kept as set; nothing here parses it.
             */
            private String matchTime;
            /**
             * state is a bare int whose values are not defined in this class.
             */
            private int state;
            private String homeName;
            private String homeLogo;
            /**
             * Scores are ints, so a score never set reads as 0, the same as a real 0.
             */
            private int homeScore;
            /**
             * Half scores are stored on their own and are not derived from the full scores.
             */
            private int homeHalfScore;
            private String awayName;
            private String awayLogo;
            private int awayScore;
            private int awayHalfScore;

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getHomeName() {
                return homeName;
            }

            public void setHomeName(String homeName) {
                this.homeName = homeName;
            }

            public String getHomeLogo() {
                return homeLogo;
            }

            public void setHomeLogo(String homeLogo) {
                this.homeLogo = homeLogo;
            }

            public int getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(int homeScore) {
                this.homeScore = homeScore;
            }

            public int getHomeHalfScore() {
                return homeHalfScore;
            }

            public void setHomeHalfScore(int homeHalfScore) {
                this.homeHalfScore = homeHalfScore;
            }

            public String getAwayName() {
                return awayName;
            }

            public void setAwayName(String awayName) {
                this.awayName = awayName;
            }

            public String getAwayLogo() {
                return awayLogo;
            }

            public void setAwayLogo(String awayLogo) {
                this.awayLogo = awayLogo;
            }

            public int getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(int awayScore) {
                this.awayScore = awayScore;
            }

            public int getAwayHalfScore() {
                return awayHalfScore;
            }

            public void setAwayHalfScore(int awayHalfScore) {
                this.awayHalfScore = awayHalfScore;
            }
        }
    }
}
