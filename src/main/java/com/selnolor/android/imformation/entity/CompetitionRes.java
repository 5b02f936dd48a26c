/*
 * Wraps a list of match rows. Each row is a flat bean with a league name, both teams with their
 * logos and scores, a state code and a match time. The short field names carry over unchanged into
 * the accessor names, such as getH and getAs, so callers must use these exact names.
 */
package com.selnolor.android.imformation.entity;

import java.util.List;

/**
 * Reply of the matches recommended for a column. Short names: l league, h/a home/away team, hs/as their scores, s state, mt match time.
 */
public class CompetitionRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One match row; nothing here is computed, and every getter returns its field as stored.
     */
    public static class DataBean {

        private int id;
        private int sportType;
        private String l;
        /**
         * The state is a bare int. This class defines no codes, so its meaning lies with whoever
         * reads it.
         */
        private int s;
        /**
         * The match time stays a String and is not parsed here, so its format is whatever the
         * reply gives.
         */
        private String mt;
        private String h;
        private String homeLogo;
        /**
         * Scores are ints that default to 0, so a missing score reads the same as a real score of
         * 0.
         */
        private int hs;
        private String a;
        private String awayLogo;
        /**
         * The away score, paired with hs for the home side; its accessors are getAs and setAs.
         */
        private int as;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public String getL() {
            return l;
        }

        public void setL(String l) {
            this.l = l;
        }

        public int getS() {
            return s;
        }

        public void setS(int s) {
            this.s = s;
        }

        public String getMt() {
            return mt;
        }

        public void setMt(String mt) {
            this.mt = mt;
        }

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }

        public String getHomeLogo() {
            return homeLogo;
        }

        public void setHomeLogo(String homeLogo) {
            this.homeLogo = homeLogo;
        }

        public int getHs() {
            return hs;
        }

        public void setHs(int hs) {
            this.hs = hs;
        }

        public String getA() {
            return a;
        }

        public void setA(String a) {
            this.a = a;
        }

        public String getAwayLogo() {
            return awayLogo;
        }

        public void setAwayLogo(String awayLogo) {
            this.awayLogo = awayLogo;
        }

        public int getAs() {
            return as;
        }

        public void setAs(int as) {
            this.as = as;
        }
    }
}
