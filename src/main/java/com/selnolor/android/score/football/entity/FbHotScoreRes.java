package com.selnolor.android.score.football.entity;

import java.util.List;

/**
 * The most frequent final scores of a football match's technical analysis (ApiRepo) over each team's last
 * matches, each seen from that team (its goals first).
 */
public class FbHotScoreRes {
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
     * A score and how often each team's matches ended with it.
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
