/*
 * Holds one DataBean whose stats list carries FootballDataPlayerDetail rows; data and stats each
 * start null, so both levels need a null check before use.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of a football player ranking.
 */
public class PLayerRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<FootballDataPlayerDetail> stats;

        public List<FootballDataPlayerDetail> getStats() {
            return stats;
        }

        public void setStats(List<FootballDataPlayerDetail> stats) {
            this.stats = stats;
        }
    }
}
