/*
 * Holds one line-up reply: a status code and message, a first flag, and a data object that groups
 * five parts. These are a LineUpBean with each side's team names, logos, formations and managers;
 * the starters (FirstPlayerBean) and substitutes (ChangePlayerBean), each split into home and away
 * lists; the injured players (InjuryBean); and two flat lists of player events, one for each side.
 * Starters and substitutes carry their own events as IncidentsListBean, while the side lists use
 * PlayerIncidentsBean, which adds the player. Every class is a plain holder: getters return the
 * stored object or list itself and setters replace it, so nothing is copied or checked.
 */
package com.selnolor.android.score.football.detail.data.entity;

import java.util.List;

/**
 * The line-ups of a football match (HttpConst.ADDRESS_LINEUP): formations and managers, starters, substitutes, injuries and each player's events. first marks a reply that replaces one already shown.
 */
public class LineupRes {
    /**
     * The status code and message of the reply; nothing in this class reads them.
     */
    private int code;
    private String message;
    private DataBean data;
    /**
     * A primitive boolean, so it is false until setFirst is called.
     */
    private boolean first;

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

    /**
     * Returns the data object itself, or null when it was never set; every part of the line-up is
     * reached through it.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the flag as stored; no other member here changes it.
     */
    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public static class DataBean {
        /**
         * Each part below is a separate object and may be null when never set, so a reply can
         * carry line-ups without, for example, injuries.
         */
        private LineUpBean lineUp;
        private FirstPlayerBean firstPlayer;
        private ChangePlayerBean changePlayer;
        private InjuryBean injury;
        /**
         * Events of the home side's players, each with its player attached; the away list below
         * has the same shape.
         */
        private List<PlayerIncidentsBean> homePlayerIncidentsList;
        private List<PlayerIncidentsBean> awayPlayerIncidentsList;

        /**
         * Returns null when the line-up block was never set.
         */
        public LineUpBean getLineUp() {
            return lineUp;
        }

        public void setLineUp(LineUpBean lineUp) {
            this.lineUp = lineUp;
        }

        public FirstPlayerBean getFirstPlayer() {
            return firstPlayer;
        }

        public void setFirstPlayer(FirstPlayerBean firstPlayer) {
            this.firstPlayer = firstPlayer;
        }

        public ChangePlayerBean getChangePlayer() {
            return changePlayer;
        }

        public void setChangePlayer(ChangePlayerBean changePlayer) {
            this.changePlayer = changePlayer;
        }

        public InjuryBean getInjury() {
            return injury;
        }

        public void setInjury(InjuryBean injury) {
            this.injury = injury;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * object.
         */
        public List<PlayerIncidentsBean> getHomePlayerIncidentsList() {
            return homePlayerIncidentsList;
        }

        public void setHomePlayerIncidentsList(List<PlayerIncidentsBean> homePlayerIncidentsList) {
            this.homePlayerIncidentsList = homePlayerIncidentsList;
        }

        public List<PlayerIncidentsBean> getAwayPlayerIncidentsList() {
            return awayPlayerIncidentsList;
        }

        public void setAwayPlayerIncidentsList(List<PlayerIncidentsBean> awayPlayerIncidentsList) {
            this.awayPlayerIncidentsList = awayPlayerIncidentsList;
        }

        /**
         * Pairs of fields, one for each side and all Strings, with the same shape: team name, team
         * logo, formation, manager and manager logo.
         */
        public static class LineUpBean {
            private String homeTeamName;
            private String awayTeamName;
            private String homeLogo;
            private String awayLogo;
            /**
             * The formation is kept as the text received; nothing here parses it into numbers.
             */
            private String homeFormation;
            private String awayFormation;
            private String homeManager;
            private String awayManager;
            /**
             * The logo fields hold whatever text the reply gave; nothing here loads or checks
             * them.
             */
            private String homeManagerLogo;
            private String awayManagerLogo;

            public String getHomeTeamName() {
                return homeTeamName;
            }

            public void setHomeTeamName(String homeTeamName) {
                this.homeTeamName = homeTeamName;
            }

            public String getAwayTeamName() {
                return awayTeamName;
            }

            public void setAwayTeamName(String awayTeamName) {
                this.awayTeamName = awayTeamName;
            }

            public String getHomeLogo() {
                return homeLogo;
            }

            public void setHomeLogo(String homeLogo) {
                this.homeLogo = homeLogo;
            }

            public String getAwayLogo() {
                return awayLogo;
            }

            public void setAwayLogo(String awayLogo) {
                this.awayLogo = awayLogo;
            }

            public String getHomeFormation() {
                return homeFormation;
            }

            public void setHomeFormation(String homeFormation) {
                this.homeFormation = homeFormation;
            }

            public String getAwayFormation() {
                return awayFormation;
            }

            public void setAwayFormation(String awayFormation) {
                this.awayFormation = awayFormation;
            }

            public String getHomeManager() {
                return homeManager;
            }

            public void setHomeManager(String homeManager) {
                this.homeManager = homeManager;
            }

            public String getAwayManager() {
                return awayManager;
            }

            public void setAwayManager(String awayManager) {
                this.awayManager = awayManager;
            }

            public String getHomeManagerLogo() {
                return homeManagerLogo;
            }

            public void setHomeManagerLogo(String homeManagerLogo) {
                this.homeManagerLogo = homeManagerLogo;
            }

            public String getAwayManagerLogo() {
                return awayManagerLogo;
            }

            public void setAwayManagerLogo(String awayManagerLogo) {
                this.awayManagerLogo = awayManagerLogo;
            }

        }

        /** The starters of each side. */
        public static class FirstPlayerBean {
            /**
             * The starters of each side, in list order; either list may be null when it was never
             * set.
             */
            private List<FirstBean> home;
            private List<FirstBean> away;

            public List<FirstBean> getHome() {
                return home;
            }

            public void setHome(List<FirstBean> home) {
                this.home = home;
            }

            public List<FirstBean> getAway() {
                return away;
            }

            public void setAway(List<FirstBean> away) {
                this.away = away;
            }

            /** A starter: position key (InjuryEnum), pitch place (x, y in per cent), rating and events. */
            public static class FirstBean {
                /**
                 * Player id as a primitive int, which reads 0 when it was never set.
                 */
                private int id;
                private String name;
                private String logo;
                /**
                 * A boxed Integer, unlike the int number of substitutes and injured players, so it
                 * can be null; unboxing a null value into an int throws NullPointerException.
                 */
                private Integer number;
                private String position;
                /**
                 * Primitive ints, so a starter given no place reads 0 for both.
                 */
                private int x;
                private int y;
                /**
                 * The rating and its colour are both Strings as received; ratingColor is not
                 * converted to a colour value here.
                 */
                private String rating;
                private String ratingColor;
                /**
                 * This starter's own events, in the IncidentsListBean shape, which has no player
                 * field because the player is this bean.
                 */
                private List<IncidentsListBean> incidentsList;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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

                /**
                 * Returns the boxed value as stored, null included.
                 */
                public Integer getNumber() {
                    return number;
                }

                public void setNumber(Integer number) {
                    this.number = number;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                /**
                 * x and y are returned as stored ints with no range check here, so values outside
                 * 0 to 100 pass through unchanged.
                 */
                public int getX() {
                    return x;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public int getY() {
                    return y;
                }

                public void setY(int y) {
                    this.y = y;
                }

                /**
                 * The rating text as received; an empty or null rating is passed through
                 * unchanged.
                 */
                public String getRating() {
                    return rating;
                }

                public void setRating(String rating) {
                    this.rating = rating;
                }

                public String getRatingColor() {
                    return ratingColor;
                }

                public void setRatingColor(String ratingColor) {
                    this.ratingColor = ratingColor;
                }

                /**
                 * Returns the stored list or null; nothing here sorts it by minute.
                 */
                public List<IncidentsListBean> getIncidentsList() {
                    return incidentsList;
                }

                public void setIncidentsList(List<IncidentsListBean> incidentsList) {
                    this.incidentsList = incidentsList;
                }

            }

        }

        /** The substitutes of each side. */
        public static class ChangePlayerBean {
            /**
             * The substitutes of each side, split into home and away lists in the same way as the
             * starters.
             */
            private List<PlayerFillInBean> home;
            private List<PlayerFillInBean> away;

            public List<PlayerFillInBean> getHome() {
                return home;
            }

            public void setHome(List<PlayerFillInBean> home) {
                this.home = home;
            }

            public List<PlayerFillInBean> getAway() {
                return away;
            }

            public void setAway(List<PlayerFillInBean> away) {
                this.away = away;
            }

            /**
             * A substitute: like a starter but without a pitch place, and with a primitive int
             * number that reads 0 when it was never set.
             */
            public static class PlayerFillInBean {
                private int id;
                private String name;
                private String logo;
                private int number;
                private String position;
                private String rating;
                private String ratingColor;
                /**
                 * The same IncidentsListBean shape as a starter's events, so code that reads
                 * events can treat both kinds of player alike.
                 */
                private List<IncidentsListBean> incidentsList;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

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

                /**
                 * Returns 0 when the number was never set, not null as for starters.
                 */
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

                public String getRating() {
                    return rating;
                }

                public void setRating(String rating) {
                    this.rating = rating;
                }

                public String getRatingColor() {
                    return ratingColor;
                }

                public void setRatingColor(String ratingColor) {
                    this.ratingColor = ratingColor;
                }

                public List<IncidentsListBean> getIncidentsList() {
                    return incidentsList;
                }

                public void setIncidentsList(List<IncidentsListBean> incidentsList) {
                    this.incidentsList = incidentsList;
                }

            }

        }

        /** The injured and suspended players of each side. */
        public static class InjuryBean {
            /**
             * Home and away lists of PlayerInjuryInfo; either may be null when it was never set.
             */
            private List<PlayerInjuryInfo> home;
            private List<PlayerInjuryInfo> away;

            public List<PlayerInjuryInfo> getHome() {
                return home;
            }

            public void setHome(List<PlayerInjuryInfo> home) {
                this.home = home;
            }

            public List<PlayerInjuryInfo> getAway() {
                return away;
            }

            public void setAway(List<PlayerInjuryInfo> away) {
                this.away = away;
            }

        }

        /**
         * Sits directly in DataBean, not inside InjuryBean, and is shared by both of InjuryBean's
         * lists.
         */
        public static class PlayerInjuryInfo {
            private String name;
            private String logo;
            /**
             * Shirt number as a primitive int, unlike the String number of PlayerBean.
             */
            private int number;
            private String position;
            /**
             * A String here, while InjuryRes keeps the same kind of type as an int, so values must
             * be compared as text with equals, not with ==.
             */
            private String type;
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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

        }

        /** An event of a player: type (FbTextLiveEnum), minute, and for substitutions in (1) or out (2). */
        public static class IncidentsListBean {
            /**
             * inOrOut reads 0 when it was never set, a value that is neither in nor out.
             */
            private int type;
            /**
             * The minute is a String, kept as received and not summed or compared as a number
             * here.
             */
            private String minute;
            private int inOrOut;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getMinute() {
                return minute;
            }

            public void setMinute(String minute) {
                this.minute = minute;
            }

            public int getInOrOut() {
                return inOrOut;
            }

            public void setInOrOut(int inOrOut) {
                this.inOrOut = inOrOut;
            }

        }

        /** An event of a side's player. */
        public static class PlayerIncidentsBean {
            /**
             * The same three fields as IncidentsListBean, plus the player, because these events
             * sit in a side's list rather than under a player.
             */
            private int type;
            private String minute;
            private int inOrOut;
            /**
             * May be null when it was never set; callers reading the name or number must check it
             * first.
             */
            private PlayerBean player;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getMinute() {
                return minute;
            }

            public void setMinute(String minute) {
                this.minute = minute;
            }

            public int getInOrOut() {
                return inOrOut;
            }

            public void setInOrOut(int inOrOut) {
                this.inOrOut = inOrOut;
            }

            /**
             * Returns the nested PlayerBean itself, so setting fields on it changes this event.
             */
            public PlayerBean getPlayer() {
                return player;
            }

            public void setPlayer(PlayerBean player) {
                this.player = player;
            }

            /**
             * Carries only a name, a logo and a number, with no id or position.
             */
            public static class PlayerBean {
                private String name;
                private String logo;
                /**
                 * A String, unlike the int or Integer number of the other player classes, so it
                 * may hold any text and needs parsing before any arithmetic.
                 */
                private String number;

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

                /**
                 * Returns the text as stored, or null when it was never set.
                 */
                public String getNumber() {
                    return number;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

            }

        }

    }

}
