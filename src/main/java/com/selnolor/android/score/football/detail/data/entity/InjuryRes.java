/*
 * Carries a reply holding a code, a message and a data object with two lists of injured or
 * suspended players, one for the home side and one for the away side. Each list entry is an
 * InjuryBean, and every class here is a plain holder whose getters return the stored values and
 * lists themselves.
 */
package com.selnolor.android.score.football.detail.data.entity;

import java.util.List;

/**
 * The injured and suspended players of a match's sides (HttpConst.ADDRESS_SCORE_INFO_INJURY_FB).
 */
public class InjuryRes {
    /**
     * The status code and message of the reply; nothing in this class interprets them.
     */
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
         * Either list may be null when it was never set, so callers must check before iterating.
         */
        private List<InjuryBean> home;
        private List<InjuryBean> away;

        public List<InjuryBean> getHome() {
            return home;
        }

        public void setHome(List<InjuryBean> home) {
            this.home = home;
        }

        public List<InjuryBean> getAway() {
            return away;
        }

        public void setAway(List<InjuryBean> away) {
            this.away = away;
        }

        /** type 1 injured, 2 suspended; position is an InjuryEnum key. */
        public static class InjuryBean {
            private String name;
            private String logo;
            /**
             * Shirt number as a primitive int, so it reads 0 when it was never set.
             */
            private int number;
            private String position;
            /**
             * Kept as an int here, whereas LineupRes.PlayerInjuryInfo holds the same kind of type
             * as a String.
             */
            private int type;
            private String reason;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

        }

    }

}
