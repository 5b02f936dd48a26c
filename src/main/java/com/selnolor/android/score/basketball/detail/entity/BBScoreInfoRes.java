/*
 * Holds a parsed match-intelligence response in one DataBean with five lists: good news and bad
 * news for each team, plus neutral notes. Each list holds ScoreInfoBean entries that carry only a
 * description string, so the lists differ only by which field holds them.
 */
package com.selnolor.android.score.basketball.detail.entity;

import java.util.List;

/**
 * A basketball match's intelligence: good and bad news of each team, and neutral notes.
 */
public class BBScoreInfoRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The five list fields start as null and stay null until a setter fills them, so a reader
         * must treat a missing group as null rather than as an empty list.
         */
        private List<ScoreInfoBean> homeGood;
        private List<ScoreInfoBean> homeBad;
        private List<ScoreInfoBean> awayGood;
        private List<ScoreInfoBean> awayBad;
        private List<ScoreInfoBean> neutral;

        public List<ScoreInfoBean> getHomeGood() {
            return homeGood;
        }

        public void setHomeGood(List<ScoreInfoBean> homeGood) {
            this.homeGood = homeGood;
        }

        public List<ScoreInfoBean> getHomeBad() {
            return homeBad;
        }

        public void setHomeBad(List<ScoreInfoBean> homeBad) {
            this.homeBad = homeBad;
        }

        public List<ScoreInfoBean> getAwayGood() {
            return awayGood;
        }

        public void setAwayGood(List<ScoreInfoBean> awayGood) {
            this.awayGood = awayGood;
        }

        public List<ScoreInfoBean> getAwayBad() {
            return awayBad;
        }

        public void setAwayBad(List<ScoreInfoBean> awayBad) {
            this.awayBad = awayBad;
        }

        public List<ScoreInfoBean> getNeutral() {
            return neutral;
        }

        public void setNeutral(List<ScoreInfoBean> neutral) {
            this.neutral = neutral;
        }

        public static class ScoreInfoBean {

            /**
             * This one text is the whole of an intelligence item; it has no team or kind field,
             * because its list already gives both.
             */
            private String description;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
