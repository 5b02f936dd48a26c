/*
 * Holds the reply of Api.requestSelectList: a status code, a message and a list of named groups,
 * each with its leagues. BBSelectOtherFragment keeps the reply and passes it, with the filter
 * option, to BBSelectService.change2AdapterList, which turns it into BBCompSelect rows.
 */
package com.selnolor.android.score.select.entity;

import java.util.List;

/**
 * The leagues of the league filter (Api.requestSelectList), grouped (e.g. by first letter), each with its match count and colour.
 */
public class CompRes {
    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The group's label; the leagues under it are in countList.
         */
        private String name;
        private List<CountListBean> countList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CountListBean> getCountList() {
            return countList;
        }

        public void setCountList(List<CountListBean> countList) {
            this.countList = countList;
        }

        /**
         * One league of a group: its id, name, match count and colour.
         */
        public static class CountListBean {
            private int leagueId;
            private String leagueName;
            private int count;
            /**
             * The same "#RRGGBB" text as the color field of the filter row classes.
             */
            private String color;

            public int getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(int leagueId) {
                this.leagueId = leagueId;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

        }

    }

}
