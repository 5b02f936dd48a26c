/*
 * Holds a list of DataBean season entries, each a seasonId, a year string and an isCurrent flag,
 * through getters and setters only.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a league's seasons.
 */
public class YearsRes {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int seasonId;
        private String year;
        /**
         * isCurrent is a primitive int, so an absent flag reads 0; nothing here keeps exactly one
         * entry current.
         */
        private int isCurrent;

        public int getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(int seasonId) {
            this.seasonId = seasonId;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public int getIsCurrent() {
            return isCurrent;
        }

        public void setIsCurrent(int isCurrent) {
            this.isCurrent = isCurrent;
        }
    }
}
