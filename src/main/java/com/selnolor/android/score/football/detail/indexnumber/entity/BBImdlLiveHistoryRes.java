/*
 * Holds one response whose data object carries a single list of basketball odds lines, each with
 * its values, the time of the change and the match state at that moment. All classes are plain
 * beans filled by property name from the JSON.
 */
package com.selnolor.android.score.football.detail.indexnumber.entity;

import java.util.List;

/**
 * One company's changes of a basketball match's odds of one type during the day and the match
 * (赛况 odds row → BBLiveDetailMainActivity), newest first.
 */
public class BBImdlLiveHistoryRes {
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

    /**
     * The list is null if the payload has no list key.
     */
    public static class DataBean {
        private List<ImdlLiveBean> list;

        public List<ImdlLiveBean> getList() {
            return list;
        }

        public void setList(List<ImdlLiveBean> list) {
            this.list = list;
        }

        /**
         * A line as it was from changeTime (seconds) on; status 1 before the start, else the period
         * (section), the game clock (matchTime) and the score when it changed; close 1 while the line is closed.
         */
        public static class ImdlLiveBean {
            /**
             * Primitive int; a missing key reads as 0, which is not the pre-match value 1.
             */
            private int status;
            /**
             * Period, game clock and score are text as sent and only meaningful when status is not
             * 1.
             */
            private String section;
            private String matchTime;
            private String score;
            /**
             * The three odds values are kept as text, unlike the doubles in BBIndexNumHistoryRes.
             */
            private String left;
            private String middle;
            private String right;
            /**
             * Seconds, so multiply by 1000 before passing it to java.util.Date, which takes
             * milliseconds.
             */
            private long changeTime;
            /**
             * A missing key reads as 0, the same as any value other than 1.
             */
            private int close;//1 封盘

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSection() {
                return section;
            }

            public void setSection(String section) {
                this.section = section;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getLeft() {
                return left;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public String getMiddle() {
                return middle;
            }

            public void setMiddle(String middle) {
                this.middle = middle;
            }

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }

            public long getChangeTime() {
                return changeTime;
            }

            public void setChangeTime(long changeTime) {
                this.changeTime = changeTime;
            }

            public int getClose() {
                return close;
            }

            public void setClose(int close) {
                this.close = close;
            }
        }
    }
}
