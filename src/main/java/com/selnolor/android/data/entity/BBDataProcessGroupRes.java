/*
 * Holds the schedule selection a season starts on: the current match type, month and stage id,
 * each returned as set with no checks.
 */
package com.selnolor.android.data.entity;

/**
 * Reply of a basketball season's schedule groups: the match type, month and stage shown first.
 */
public class BBDataProcessGroupRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The int fields read 0 and curMonth reads null when not set, so a caller cannot tell an
         * unset value from a real 0 here.
         */
        private int curMatchType;
        private String curMonth;
        private int curStageId;

        public int getCurMatchType() {
            return curMatchType;
        }

        public void setCurMatchType(int curMatchType) {
            this.curMatchType = curMatchType;
        }

        public String getCurMonth() {
            return curMonth;
        }

        public void setCurMonth(String curMonth) {
            this.curMonth = curMonth;
        }

        public int getCurStageId() {
            return curStageId;
        }

        public void setCurStageId(int curStageId) {
            this.curStageId = curStageId;
        }
    }
}
