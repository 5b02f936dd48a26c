/*
 * Wraps a news response as code, message and a DataBean holding good and bad SideBeans, each split
 * into home and away lists, plus one neutral list. Every entry is an untyped Object[], so readers
 * must check its length and cast each element themselves. Any list may be null when the payload
 * omits it.
 */
package com.selnolor.android.score.football.detail.data.entity;

import java.util.List;

/**
 * The news of a football match (HttpConst.ADDRESS_SCORE_INFO_FB): what favours (good) and hurts (bad) each side, and neutral notes; each note is [id, text].
 */
public class ScoreInfoRes {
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
        private SideBean good;
        private SideBean bad;
        /**
         * Unlike good and bad, neutral is one list, not split by side.
         */
        private List<Object[]> neutral;

        public SideBean getGood() {
            return good;
        }

        public void setGood(SideBean good) {
            this.good = good;
        }

        public SideBean getBad() {
            return bad;
        }

        public void setBad(SideBean bad) {
            this.bad = bad;
        }

        public List<Object[]> getNeutral() {
            return neutral;
        }

        public void setNeutral(List<Object[]> neutral) {
            this.neutral = neutral;
        }

        public static class SideBean {
            /**
             * Home and away may each be null independently of the other.
             */
            private List<Object[]> home;
            private List<Object[]> away;

            public List<Object[]> getHome() {
                return home;
            }

            public void setHome(List<Object[]> home) {
                this.home = home;
            }

            public List<Object[]> getAway() {
                return away;
            }

            public void setAway(List<Object[]> away) {
                this.away = away;
            }

        }

    }

}
