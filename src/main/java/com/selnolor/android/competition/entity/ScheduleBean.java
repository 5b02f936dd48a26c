/*
 * Holds a schedule response in three levels: message, code and a DataBean, whose leagueMatch list
 * holds leagueBean entries, each carrying league fields and a matchs list of matchBean entries.
 * The nested classes are static, so each level can be created on its own without an outer
 * instance. Every field is private with a plain getter and setter that store and return values
 * unchanged, with no parsing, checking or defaults. A value never set stays null, or 0 for code,
 * and lists are shared by reference between the setter's caller and every getter caller.
 */
package com.selnolor.android.competition.entity;

import java.util.List;

public class ScheduleBean {

    private String message;
    /**
     * A plain int, so a missing code reads as 0, the same as an explicit 0.
     */
    private int code;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null when no payload was set, so callers must check it before calling getLeagueMatch on the
     * result.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload level holding only the league list.
     */
    public static class DataBean {
        private List<leagueBean> leagueMatch;

        /**
         * Returns the stored list itself, which may be null or empty; changes made through it show
         * in every later call.
         */
        public List<leagueBean> getLeagueMatch() {
            return leagueMatch;
        }

        public void setLeagueMatch(List<leagueBean> leagueMatch) {
            this.leagueMatch = leagueMatch;
        }

        /**
         * One league with its own fields and the matches under it. Its scalar fields are all
         * Strings, so any number among them must be parsed by the caller.
         */
        public static class leagueBean {

            private String leagueId;
            private String logo;
            private String leagueName;
            private String num;
            private String ft;
            private String ih;
            /**
             * Matches of this league, null until setMatchs is called.
             */
            private List<matchBean> matchs;

            public String getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(String leagueId) {
                this.leagueId = leagueId;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getLeagueName() {
                return leagueName;
            }

            public void setLeagueName(String leagueName) {
                this.leagueName = leagueName;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getFt() {
                return ft;
            }

            public void setFt(String ft) {
                this.ft = ft;
            }

            public String getIh() {
                return ih;
            }

            public void setIh(String ih) {
                this.ih = ih;
            }

            /**
             * Same reference as passed to setMatchs, with no copy and no null-to-empty conversion.
             */
            public List<matchBean> getMatchs() {
                return matchs;
            }

            /**
             * Accepts null and replaces the list outright, so earlier holders of the old list keep
             * it.
             */
            public void setMatchs(List<matchBean> matchs) {
                this.matchs = matchs;
            }

            /**
             * One match entry. Every field is a String with its own getter and setter, and nothing
             * is converted or checked, so an empty string and null stay distinct.
             */
            public static class matchBean {
                private String id;
                private String color;
                private String lotteryType;
                private String homeLogo;
                private String awayLogo;
                private String round;
                private String mi;
                private String li;
                private String co;
                private String s;
                private String mt;
                private String h;
                private String hs;
                private String hhs;
                private String hc;
                private String a;
                private String as;
                private String ahs;
                private String ac;
                private String ay;
                private String ar;
                private String ap;
                private String ayr;
                private String ia;
                private String it;
                private String f;
                private String il;
                private String ii;
                /**
                 * The accessors keep the underscore as getRe_num and setRe_num.
                 */
                private String re_num;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getLotteryType() {
                    return lotteryType;
                }

                public void setLotteryType(String lotteryType) {
                    this.lotteryType = lotteryType;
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

                public String getRound() {
                    return round;
                }

                public void setRound(String round) {
                    this.round = round;
                }

                public String getMi() {
                    return mi;
                }

                public void setMi(String mi) {
                    this.mi = mi;
                }

                public String getLi() {
                    return li;
                }

                public void setLi(String li) {
                    this.li = li;
                }

                public String getCo() {
                    return co;
                }

                public void setCo(String co) {
                    this.co = co;
                }

                public String getS() {
                    return s;
                }

                public void setS(String s) {
                    this.s = s;
                }

                public String getMt() {
                    return mt;
                }

                public void setMt(String mt) {
                    this.mt = mt;
                }

                public String getH() {
                    return h;
                }

                public void setH(String h) {
                    this.h = h;
                }

                public String getHs() {
                    return hs;
                }

                public void setHs(String hs) {
                    this.hs = hs;
                }

                public String getHhs() {
                    return hhs;
                }

                public void setHhs(String hhs) {
                    this.hhs = hhs;
                }

                public String getHc() {
                    return hc;
                }

                public void setHc(String hc) {
                    this.hc = hc;
                }

                /**
                 * hy, hr, hp and hor are declared at the end of the class; Java fields are visible
                 * from the whole class body, so these accessors compile whatever the declaration
                 * order.
                 */
                public String getHy() {
                    return hy;
                }

                public void setHy(String hy) {
                    this.hy = hy;
                }

                public String getHr() {
                    return hr;
                }

                public void setHr(String hr) {
                    this.hr = hr;
                }

                public String getHp() {
                    return hp;
                }

                public void setHp(String hp) {
                    this.hp = hp;
                }

                /**
                 * Last of the eight h-prefixed accessors, whose suffixes run in the same order as
                 * the eight a-prefixed ones below, with hor placed opposite ayr.
                 */
                public String getHor() {
                    return hor;
                }

                public void setHor(String hor) {
                    this.hor = hor;
                }

                /**
                 * The a-prefixed accessors start here, in the same order as the h-prefixed ones
                 * above.
                 */
                public String getA() {
                    return a;
                }

                public void setA(String a) {
                    this.a = a;
                }

                public String getAs() {
                    return as;
                }

                public void setAs(String as) {
                    this.as = as;
                }

                public String getAhs() {
                    return ahs;
                }

                public void setAhs(String ahs) {
                    this.ahs = ahs;
                }

                public String getAc() {
                    return ac;
                }

                public void setAc(String ac) {
                    this.ac = ac;
                }

                public String getAy() {
                    return ay;
                }

                public void setAy(String ay) {
                    this.ay = ay;
                }

                public String getAr() {
                    return ar;
                }

                public void setAr(String ar) {
                    this.ar = ar;
                }

                public String getAp() {
                    return ap;
                }

                public void setAp(String ap) {
                    this.ap = ap;
                }

                /**
                 * ayr sits where hor sits in the h-prefixed set.
                 */
                public String getAyr() {
                    return ayr;
                }

                public void setAyr(String ayr) {
                    this.ayr = ayr;
                }

                public String getIa() {
                    return ia;
                }

                public void setIa(String ia) {
                    this.ia = ia;
                }

                public String getIt() {
                    return it;
                }

                public void setIt(String it) {
                    this.it = it;
                }

                public String getF() {
                    return f;
                }

                public void setF(String f) {
                    this.f = f;
                }

                public String getIl() {
                    return il;
                }

                public void setIl(String il) {
                    this.il = il;
                }

                public String getIi() {
                    return ii;
                }

                public void setIi(String ii) {
                    this.ii = ii;
                }

                public String getRe_num() {
                    return re_num;
                }

                /**
                 * Stores whatever it receives, null included.
                 */
                public void setRe_num(String re_num) {
                    this.re_num = re_num;
                }

                /**
                 * Declared after the methods that use them; they behave like the fields at the top
                 * of the class.
                 */
                private String hy;
                private String hr;
                private String hp;
                private String hor;

            }
        }
    }
}
