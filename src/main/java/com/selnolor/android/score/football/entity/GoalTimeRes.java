package com.selnolor.android.score.football.entity;

import java.util.List;

/**
 * The goal time periods of a football match's technical analysis (ApiRepo): both teams' goals in each
 * period of their recent matches.
 */
public class GoalTimeRes {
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

    /**
     * A period (1-15' … 76-90'+) and the goals each team scored in it.
     */
    public static class DataBean {
        private String name;
        private String home;
        private String away;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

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
