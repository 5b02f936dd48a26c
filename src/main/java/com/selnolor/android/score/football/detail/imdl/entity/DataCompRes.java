/*
 * Wraps a football match's coming-matches reply: a status code and message around a DataBean that
 * names both teams and holds one TeamMatchBean list per side. The ids here are int, so a missing
 * id reads as 0, unlike the Integer ids in BBHistoryRes.
 */
package com.selnolor.android.score.football.detail.imdl.entity;

import com.selnolor.android.score.TeamMatchBean;

import java.util.List;

/**
 * The coming matches of both teams of a football match (Api.requestDataFbCompetition).
 */
public class DataCompRes {
    private int code;
    private String message;
    /**
     * Null until set, so check it before reading either list.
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
        private int homeTeamId;
        private int awayTeamId;
        private String homeTeamName;
        private String awayTeamName;
        /**
         * Uses the same TeamMatchBean type as the future lists in BBHistoryRes, so list code
         * written for one can take the other.
         */
        private List<TeamMatchBean> homeTeamMatch;
        private List<TeamMatchBean> awayTeamMatch;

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

        public List<TeamMatchBean> getHomeTeamMatch() {
            return homeTeamMatch;
        }

        public void setHomeTeamMatch(List<TeamMatchBean> homeTeamMatch) {
            this.homeTeamMatch = homeTeamMatch;
        }

        public List<TeamMatchBean> getAwayTeamMatch() {
            return awayTeamMatch;
        }

        public void setAwayTeamMatch(List<TeamMatchBean> awayTeamMatch) {
            this.awayTeamMatch = awayTeamMatch;
        }

    }

}
