/*
 * Holds a parsed day-results reply: the list of matches, the date tabs and a separate selectDate
 * string. dates is a LinkedHashMap, so the tabs come out in the order the parser added them rather
 * than in hash order.
 */
package com.selnolor.android.score.basketball.result.entity;

import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reply of basketball matches of a day, with the dates offered as tabs (key to label, in order).
 */
public class BBResultRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<BBImdlEntity> result;
        /**
         * Declared as LinkedHashMap rather than Map so the parser builds this type, whose
         * iteration follows insertion order; a plain HashMap would scramble the tab order.
         */
        private LinkedHashMap<String, String> dates;
        private String selectDate;

        public List<BBImdlEntity> getResult() {
            return result;
        }

        public void setResult(List<BBImdlEntity> result) {
            this.result = result;
        }

        public String getSelectDate() {
            return selectDate;
        }

        public void setSelectDate(String selectDate) {
            this.selectDate = selectDate;
        }

        public LinkedHashMap<String, String> getDates() {
            return dates;
        }

        public void setDates(LinkedHashMap<String, String> dates) {
            this.dates = dates;
        }
    }
}
