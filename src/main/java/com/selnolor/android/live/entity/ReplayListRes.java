/*
 * Reply wrapper for the replay list. data holds one flat list of RecordsBean, and each record
 * carries its own date and weekday, which is what lets records be split into per-day ReplayList
 * groups. Nothing here sorts, groups or checks the records.
 */
package com.selnolor.android.live.entity;

import java.util.List;

/**
 * Reply of the replay list; records of one date are grouped by the caller.
 */
public class ReplayListRes {

    /**
     * Null until set, and the records list inside may also be null, so readers check both levels.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * One flat list across all dates, kept in the order given.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private int id;
            /**
             * date and week are plain strings on every record, and records that share a date
             * string form one day. For example, dates A, A, B give two days holding 2 and 1
             * records.
             */
            private String date;
            private String week;
            private String league;
            /**
             * Match time text, separate from date and never parsed here.
             */
            private String matchTime;
            /**
             * Sport code as an int, kept as given with no mapping here.
             */
            private int sportId;
            private String homeName;
            private String homeLogo;
            /**
             * Scores are primitive ints and read 0 when never set.
             */
            private int homeScore;
            private String awayName;
            private String awayLogo;
            private int awayScore;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getLeague() {
                return league;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public int getSportId() {
                return sportId;
            }

            public void setSportId(int sportId) {
                this.sportId = sportId;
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
        }
    }
}
