/*
 * Mirrors a picker reply as a tree: data holds a flat hots list and a list of areas, each area
 * holds countries, and each country holds its leagues. A screen reads it from the top down,
 * through data, then getHots or getList, then getCountrys, then getLeagueNames. Every class is
 * plain state with paired getters and setters and no logic. Any list that was never set is null,
 * so each level is checked before it is walked.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * Reply of the league picker: hot leagues, and every area with its countries and their leagues.
 */
public class DataSelectRes {

    /**
     * Null until setData runs; every read below goes through it, so a null here hides both hots
     * and list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Hot leagues sit beside the area tree, not inside it, and nothing here merges a league
         * that appears in both places.
         */
        private List<HotsBean> hots;

        public List<HotsBean> getHots() {
            return hots;
        }

        public void setHots(List<HotsBean> hots) {
            this.hots = hots;
        }


        /**
         * Areas, one ListBean each, kept in the order the list holds them.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A hot league holds the same id pair as a LeagueNamesBean, league id and current season
         * id, but adds a logo and has no type.
         */
        public static class HotsBean {
            private int leagueId;
            private int curSeasonId;

            public int getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(int leagueId) {
                this.leagueId = leagueId;
            }

            public int getCurSeasonId() {
                return curSeasonId;
            }

            public void setCurSeasonId(int curSeasonId) {
                this.curSeasonId = curSeasonId;
            }


            /**
             * name and logo stay null until set.
             */
            private String name;
            private String logo;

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
        }

        /**
         * One area: its name and its countries.
         */
        public static class ListBean {

            private String name;
            /**
             * Keeps the spelling countrys, which getCountrys and setCountrys expose as the
             * property name.
             */
            private List<CountrysBean> countrys;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CountrysBean> getCountrys() {
                return countrys;
            }

            public void setCountrys(List<CountrysBean> countrys) {
                this.countrys = countrys;
            }

            public static class CountrysBean {

                private String name;
                private String logo;
                /**
                 * A boolean that reads false when never set, so an unset country reads as not
                 * displayed. It is stored and returned as given, with no link to the other fields.
                 */
                private boolean display;
                /**
                 * Holds whole league entries, not plain strings: each has an id, a current season
                 * id, a name and a type.
                 */
                private List<LeagueNamesBean> leagueNames;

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

                public boolean isDisplay() {
                    return display;
                }

                public void setDisplay(boolean display) {
                    this.display = display;
                }

                public List<LeagueNamesBean> getLeagueNames() {
                    return leagueNames;
                }

                public void setLeagueNames(List<LeagueNamesBean> leagueNames) {
                    this.leagueNames = leagueNames;
                }

                public static class LeagueNamesBean {

                    private int leagueId;
                    private int curSeasonId;
                    private String name;
                    /**
                     * An int that reads 0 when never set; nothing here limits its range.
                     */
                    private int type;

                    public int getLeagueId() {
                        return leagueId;
                    }

                    public void setLeagueId(int leagueId) {
                        this.leagueId = leagueId;
                    }

                    public int getCurSeasonId() {
                        return curSeasonId;
                    }

                    public void setCurSeasonId(int curSeasonId) {
                        this.curSeasonId = curSeasonId;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }
                }
            }
        }
    }
}
