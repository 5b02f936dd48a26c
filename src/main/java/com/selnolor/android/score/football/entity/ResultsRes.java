/*
 * Wraps the standard-model results, schedule and followed list. It mirrors ResultsIndexRes but
 * carries ResultBean rows and LeagueMatchBean groups. Rows are matched to odds by match id and
 * then odds type. The date strip keeps the order of the dates map.
 */
package com.selnolor.android.score.football.entity;

import com.selnolor.android.score.football.detail.indexnumber.entity.IndexDataBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The football results / schedule / followed reply (Api.requestScoreResult_fb): the matches, or the league groups in league mode, the odds and the date strip.
 */
public class ResultsRes {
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
     * Holds the reply's payload. A field missing from the reply stays null, so each is checked
     * before use.
     */
    public static class DataBean {
        /**
         * result is the flat list, and leagueMatch holds the grouped form, with each group's
         * matchs list.
         */
        private List<ResultBean> result;
        private List<LeagueMatchBean> leagueMatch;
        /**
         * Use odds.get(matchId) to get a match's odds by type, then .get(type) for one type; a
         * match with no odds yields null.
         */
        private Map<Integer, Map<Integer, IndexDataBean>> odds;
        /**
         * Being a LinkedHashMap, it iterates in the order the entries were inserted, so the strip
         * shows dates as listed in the reply.
         */
        private LinkedHashMap<String, String> dates;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public List<LeagueMatchBean> getLeagueMatch() {
            return leagueMatch;
        }

        public void setLeagueMatch(List<LeagueMatchBean> leagueMatch) {
            this.leagueMatch = leagueMatch;
        }

        public Map<Integer, Map<Integer, IndexDataBean>> getOdds() {
            return odds;
        }

        public void setOdds(Map<Integer, Map<Integer, IndexDataBean>> odds) {
            this.odds = odds;
        }

        public LinkedHashMap<String, String> getDates() {
            return dates;
        }

        public void setDates(LinkedHashMap<String, String> dates) {
            this.dates = dates;
        }

    }

}
