/*
 * Wraps the vote shares of a match: a status code and message around the home and away values.
 */
package com.selnolor.android.score.football.entity;

/**
 * The team vote of a match: the home and away shares in percent, as text.
 */
public class TeamVoteRes {
    private int code;
    private String message;
    private TeamVoteData data;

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

    public TeamVoteData getData() {
        return data;
    }

    public void setData(TeamVoteData data) {
        this.data = data;
    }

    public static class TeamVoteData {
        /**
         * The shares are text, so they must be parsed before any arithmetic. Nothing here ensures
         * both values are present or that they add up to 100.
         */
        private String home;
        private String away;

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

    }

}
