/*
 * Holds the parsed response of the match's live data call: a status code and message wrapping one
 * DataBean that groups the text live lines, the statistics, the attack trend, the weather and the
 * key events. Every class is a plain bean with a no-argument constructor and a getter and setter
 * per field, so a JSON mapper can fill it by property name. The events' type, IncidentBean, is
 * nested in the outer class rather than in DataBean, although only DataBean's incidents list
 * refers to it.
 */
package com.selnolor.android.score.football.detail.imdl.entity;

import java.util.List;

/**
 * The live data of a football match (Api.getTextLiveData): text live, technical statistics, attack trend, weather and the key events.
 */
public class RadioDatailRes {
    /**
     * Status code exactly as received; nothing in this class checks it against data, so a reader
     * tests both the code and data for null before use.
     */
    private int code;
    private String message;
    /**
     * Null whenever the payload has no data object, for example on an error response.
     */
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
     * Any of the five fields stays null if its key is absent from the payload; getters return the
     * stored list itself, so a caller that changes a returned list changes this bean.
     */
    public static class DataBean {
        /**
         * Kept in the order received; nothing here sorts it by time.
         */
        private List<TextLiveBean> textLive;
        /**
         * One entry per statistic; each entry carries its own type, so readers match entries by
         * type rather than by position.
         */
        private List<StatisticBean> statistic;
        /**
         * Single object, not a list: one entry holds both halves.
         */
        private LiveTrendBean trend;
        private EnvironmentBean environment;
        /**
         * Declared with the outer class's IncidentBean, so JSON mapping resolves it as
         * RadioDatailRes.IncidentBean.
         */
        private List<IncidentBean> incidents;

        public List<TextLiveBean> getTextLive() {
            return textLive;
        }

        public void setTextLive(List<TextLiveBean> textLive) {
            this.textLive = textLive;
        }

        public List<StatisticBean> getStatistic() {
            return statistic;
        }

        public void setStatistic(List<StatisticBean> statistic) {
            this.statistic = statistic;
        }

        public LiveTrendBean getTrend() {
            return trend;
        }

        public void setTrend(LiveTrendBean trend) {
            this.trend = trend;
        }

        public EnvironmentBean getEnvironment() {
            return environment;
        }

        public void setEnvironment(EnvironmentBean environment) {
            this.environment = environment;
        }

        public List<IncidentBean> getIncidents() {
            return incidents;
        }

        public void setIncidents(List<IncidentBean> incidents) {
            this.incidents = incidents;
        }

        /** One line of the text live: its event type, minute, side (position 1 home, 2 away) and text. */
        public static class TextLiveBean {
            /**
             * Primitive int, so a missing key reads as 0.
             */
            private int type;
            /**
             * Text rather than a number, unlike IncidentBean.time, so values with extra signs can
             * be kept as sent.
             */
            private String time;
            /**
             * Missing key reads as 0, which matches neither side.
             */
            private int position;
            private String data;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

        }

        /** One technical statistic (type, e.g. shots or possession) for home and away. */
        public static class StatisticBean {
            private int type;
            /**
             * Display label sent with the type, so the screen needs no lookup table of its own.
             */
            private String typeDescription;
            /**
             * Raw counts, not shares: with home 6 and away 4, a 60/40 split must be computed by
             * the reader.
             */
            private int home;
            private int away;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTypeDescription() {
                return typeDescription;
            }

            public void setTypeDescription(String typeDescription) {
                this.typeDescription = typeDescription;
            }

            public int getHome() {
                return home;
            }

            public void setHome(int home) {
                this.home = home;
            }

            public int getAway() {
                return away;
            }

            public void setAway(int away) {
                this.away = away;
            }

        }

        /** The attack trend, one value a minute for each half. */
        public static class LiveTrendBean {
            /**
             * Elements are boxed Integer; a JSON null element stays null and throws if unboxed
             * into an int.
             */
            private List<Integer> first;
            private List<Integer> second;

            public List<Integer> getFirst() {
                return first;
            }

            public void setFirst(List<Integer> first) {
                this.first = first;
            }

            public List<Integer> getSecond() {
                return second;
            }

            public void setSecond(List<Integer> second) {
                this.second = second;
            }

        }

        /** The weather at the ground. */
        public static class EnvironmentBean {
            /**
             * All five weather values are kept as text exactly as sent, with no parsing or unit
             * conversion here.
             */
            private String weather;
            private String temperature;
            private String wind;
            private String pressure;
            private String humidity;

            public String getWeather() {
                return weather;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public String getWind() {
                return wind;
            }

            public void setWind(String wind) {
                this.wind = wind;
            }

            public String getPressure() {
                return pressure;
            }

            public void setPressure(String pressure) {
                this.pressure = pressure;
            }

            public String getHumidity() {
                return humidity;
            }

            public void setHumidity(String humidity) {
                this.humidity = humidity;
            }

        }

    }

    /** A key event: type, minute, side (eventParty 1 home, 2 away), the players and the score after it. */
    public static class IncidentBean {
        /**
         * Primitive int fields here default to 0 when their key is absent from the payload.
         */
        private int type;
        /**
         * Minute as an int, unlike the text minute of TextLiveBean.
         */
        private int time;
        private int eventParty;
        /**
         * Each player name field is null when its key is absent.
         */
        private String playerName;
        private String assistPlayerName;
        private String changeUpPlayerName;
        private String changeDownPlayerName;
        /**
         * homeScore and awayScore read 0 when absent, the same as a real 0.
         */
        private int homeScore;
        private int awayScore;
        /**
         * Boxed Integer, so null (no value sent) stays distinct from 0, unlike the int fields
         * above.
         */
        private Integer varResult;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getEventParty() {
            return eventParty;
        }

        public void setEventParty(int eventParty) {
            this.eventParty = eventParty;
        }

        public String getPlayerName() {
            return playerName;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public String getAssistPlayerName() {
            return assistPlayerName;
        }

        public void setAssistPlayerName(String assistPlayerName) {
            this.assistPlayerName = assistPlayerName;
        }

        public String getChangeUpPlayerName() {
            return changeUpPlayerName;
        }

        public void setChangeUpPlayerName(String changeUpPlayerName) {
            this.changeUpPlayerName = changeUpPlayerName;
        }

        public String getChangeDownPlayerName() {
            return changeDownPlayerName;
        }

        public void setChangeDownPlayerName(String changeDownPlayerName) {
            this.changeDownPlayerName = changeDownPlayerName;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(int homeScore) {
            this.homeScore = homeScore;
        }

        public int getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(int awayScore) {
            this.awayScore = awayScore;
        }

        public Integer getVarResult() {
            return varResult;
        }

        public void setVarResult(Integer varResult) {
            this.varResult = varResult;
        }

    }

}
