/*
 * Holds the reply of Api.requestHotList: a status code, a message and the hot leagues. Each league
 * entry is written with fastjson into a hot match fragment's arguments and parsed back in
 * initViews. It therefore needs its public getters, setters and default constructor to round-trip.
 */
package com.selnolor.android.score.hot.entity;

import java.util.List;

/**
 * The hot leagues shown as tabs on the hot matches page (Api.requestHotList).
 */
public class HotTitleRes {
    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /** A hot league: its name, sport (1 football, 2 basketball) and league id. */
    public static class DataBean {
        private String name;
        private int sportId;
        /**
         * The whole DataBean, this id included, goes to Api.requestHotChildList as the league of a
         * request.
         */
        private int leagueId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSportId() {
            return sportId;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

    }

}
