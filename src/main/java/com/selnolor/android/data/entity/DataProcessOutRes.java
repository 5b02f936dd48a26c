/*
 * Mirrors a reply whose data list holds ties, each holding the matches played within it, so a
 * reader walks data, then each DataBean's matchs, then each MatchBean. Every field is a plain
 * property with a getter, a setter and no logic. Each list setter keeps the reference it is given
 * and each getter hands back that same reference, so a change made through a returned list shows
 * in the bean. A list that was never set is null rather than empty, so callers check for null
 * before iterating.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * A football knockout round; each tie holds its matches.
 */
public class DataProcessOutRes {
    /**
     * Null until setData runs, which lets a missing list be told apart from an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * One tie: the two side names, a score for each side, a state, a remark and its matches. The
     * tie scores are kept apart from the match scores, and nothing here sums one into the other.
     */
    public static class DataBean {

        private String home;
        private String away;
        /**
         * The int scores read 0 when never set, so an unset tie reads 0 to 0, the same as a real
         * goalless tie.
         */
        private int homeScore;
        private int awayScore;
        private int state;
        private String remark;
        /**
         * Keeps the spelling matchs; renaming the field or its accessors changes the property name
         * that getMatchs and setMatchs expose.
         */
        private List<MatchBean> matchs;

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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<MatchBean> getMatchs() {
            return matchs;
        }

        public void setMatchs(List<MatchBean> matchs) {
            this.matchs = matchs;
        }

        /**
         * One match within a tie. It carries its own team names and logos, independent of the
         * tie's home and away strings.
         */
        public static class MatchBean {

            private int id;
            /**
             * A long, so it holds values beyond the int range.
             */
            private long matchTime;
            private int state;
            private String homeTeamName;
            private String homeTeamLogo;
            /**
             * hs, hhs, as and ahs are ints set and read only through their accessors, and each
             * reads 0 when never set.
             */
            private int hs;
            private int hhs;
            private String awayTeamName;
            private String awayTeamLogo;
            private int as;
            private int ahs;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(long matchTime) {
                this.matchTime = matchTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getHomeTeamName() {
                return homeTeamName;
            }

            public void setHomeTeamName(String homeTeamName) {
                this.homeTeamName = homeTeamName;
            }

            public String getHomeTeamLogo() {
                return homeTeamLogo;
            }

            public void setHomeTeamLogo(String homeTeamLogo) {
                this.homeTeamLogo = homeTeamLogo;
            }

            public int getHs() {
                return hs;
            }

            public void setHs(int hs) {
                this.hs = hs;
            }

            public int getHhs() {
                return hhs;
            }

            public void setHhs(int hhs) {
                this.hhs = hhs;
            }

            public String getAwayTeamName() {
                return awayTeamName;
            }

            public void setAwayTeamName(String awayTeamName) {
                this.awayTeamName = awayTeamName;
            }

            public String getAwayTeamLogo() {
                return awayTeamLogo;
            }

            public void setAwayTeamLogo(String awayTeamLogo) {
                this.awayTeamLogo = awayTeamLogo;
            }

            public int getAs() {
                return as;
            }

            public void setAs(int as) {
                this.as = as;
            }

            public int getAhs() {
                return ahs;
            }

            public void setAhs(int ahs) {
                this.ahs = ahs;
            }
        }
    }
}
