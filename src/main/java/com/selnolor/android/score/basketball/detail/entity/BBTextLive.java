/*
 * Holds a parsed text-live response in one DataBean that keeps a separate list for each period.
 * There are four regular quarters (st1 to st4) and two overtimes. Each entry is a TextLiveBean
 * carrying its period number, its clock text, which team it concerns, both scores and the
 * description. A reader chooses the period by calling that period's getter; this class does not
 * map a period number to a list.
 */
package com.selnolor.android.score.basketball.detail.entity;

import java.util.List;

/**
 * A basketball match's text live, newest first in each quarter; ot1 and ot2 hold overtime.
 */
public class BBTextLive {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * sectionNum is stored apart from the six lists, and nothing here checks it against how
         * many of the lists are filled.
         */
        private int sectionNum;
        /**
         * Each period list starts as null and stays null unless it is set, so a quarter or
         * overtime with no lines may read as null rather than as an empty list.
         */
        private List<TextLiveBean> st1;
        private List<TextLiveBean> st2;
        private List<TextLiveBean> st3;
        private List<TextLiveBean> st4;
        private List<TextLiveBean> ot1;
        private List<TextLiveBean> ot2;

        public int getSectionNum() {
            return sectionNum;
        }

        public void setSectionNum(int sectionNum) {
            this.sectionNum = sectionNum;
        }

        public List<TextLiveBean> getSt1() {
            return st1;
        }

        public void setSt1(List<TextLiveBean> st1) {
            this.st1 = st1;
        }

        public List<TextLiveBean> getSt2() {
            return st2;
        }

        public void setSt2(List<TextLiveBean> st2) {
            this.st2 = st2;
        }

        public List<TextLiveBean> getSt3() {
            return st3;
        }

        public void setSt3(List<TextLiveBean> st3) {
            this.st3 = st3;
        }

        public List<TextLiveBean> getSt4() {
            return st4;
        }

        public void setSt4(List<TextLiveBean> st4) {
            this.st4 = st4;
        }

        public List<TextLiveBean> getOt1() {
            return ot1;
        }

        public void setOt1(List<TextLiveBean> ot1) {
            this.ot1 = ot1;
        }

        public List<TextLiveBean> getOt2() {
            return ot2;
        }

        public void setOt2(List<TextLiveBean> ot2) {
            this.ot2 = ot2;
        }

        /**
         * One line of text live. eventParty tells which team it is about.
         */
        public static class TextLiveBean {

            /**
             * section is kept on each line separately from the list that holds it; this class does
             * not check that the two agree.
             */
            private int section;
            /**
             * The clock is kept as text and is never parsed here, so it is shown in whatever
             * format it was sent.
             */
            private String time;
            private int eventParty;
            /**
             * The scores are ints, so a score that was never set reads as 0, not null.
             */
            private int awayScore;
            private int homeScore;
            private String description;

            public int getSection() {
                return section;
            }

            public void setSection(int section) {
                this.section = section;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getEventParty() {
                return eventParty;
            }

            public void setEventParty(int eventParty) {
                this.eventParty = eventParty;
            }

            public int getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(int awayScore) {
                this.awayScore = awayScore;
            }

            public int getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(int homeScore) {
                this.homeScore = homeScore;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }
}
