/*
 * Reply listing the matches a topic group can be created for: code and message wrap a DataBean
 * whose matches list holds one MatchesBean per match. Each MatchesBean carries the match id as a
 * long, matchType, league name, start time, home and away names, and selectStatus. Both data and
 * matches stay null until set, so an empty reply must be checked at both levels before entries are
 * read.
 */
package com.selnolor.android.group.entity;

import java.util.List;

/**
 * 可选赛事 (ADDRESS_RECOMMEND_COMP): the matches a topic group can be created for.
 */
public class GCompSelectRes {
    private int code;
    private String message;
    private DataBean data;

    public static class DataBean {
        private List<MatchesBean> matches;

        public static class MatchesBean {
            /**
             * A long, like matchId in CreateTopicReq, so a chosen entry can be copied over without
             * narrowing.
             */
            private long matchId;
            private int matchType;
            private String leagueName;
            /** seconds */
            private long matchTime;
            private String home;
            private String away;
            /** 1: selected in the list */
            private int selectStatus;

            public long getMatchId() {
                return matchId;
            }

            public void setMatchId(long matchId) {
                this.matchId = matchId;
            }

            public int getMatchType() {
                return matchType;
            }

            public void setMatchType(int matchType) {
                this.matchType = matchType;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

            public long getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(long matchTime) {
                this.matchTime = matchTime;
            }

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

            public int getSelectStatus() {
                return selectStatus;
            }

            public void setSelectStatus(int selectStatus) {
                this.selectStatus = selectStatus;
            }
        }

        public List<MatchesBean> getMatches() {
            return matches;
        }

        public void setMatches(List<MatchesBean> matches) {
            this.matches = matches;
        }
    }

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
}
