/*
 * Holds the reply that the hot match fragments read after Api.requestHotChildList: a status code
 * and message, then a DataBean with the round shown, the number of rounds and the matches split
 * into day groups. Each day group pairs a date and week text with a list of Imdl matches. The
 * fragments keep these groups as the rows of their grouped list and build filtered copies of them
 * when searching.
 */
package com.selnolor.android.score.hot.entity;

import com.selnolor.android.score.football.entity.Imdl;

import java.util.List;

/**
 * The hot matches of one league and round, or of all hot leagues (Api.requestHotChildList), grouped by day.
 */
public class HotCompRes {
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
        /**
         * Copied into the fragments' round field and shown as 第N轮; the next request then asks for
         * this round.
         */
        private int curRound;
        /**
         * Bounds the round picker to 1..totalRound; at 0 the fragments hide the round row.
         */
        private int totalRound;
        private List<ScheduleBeanX> schedule;

        public int getCurRound() {
            return curRound;
        }

        public void setCurRound(int curRound) {
            this.curRound = curRound;
        }

        public int getTotalRound() {
            return totalRound;
        }

        public void setTotalRound(int totalRound) {
            this.totalRound = totalRound;
        }

        public List<ScheduleBeanX> getSchedule() {
            return schedule;
        }

        public void setSchedule(List<ScheduleBeanX> schedule) {
            this.schedule = schedule;
        }

        /** One day's matches. */
        public static class ScheduleBeanX {
            private String date;
            private String week;
            private List<Imdl> schedule;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public List<Imdl> getSchedule() {
                return schedule;
            }

            public void setSchedule(List<Imdl> schedule) {
                this.schedule = schedule;
            }

        }

    }

}
