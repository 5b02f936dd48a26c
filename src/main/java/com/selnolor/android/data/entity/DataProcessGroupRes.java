/*
 * Models a nested response: an envelope with an int code, a message and one DataBean payload. The
 * payload carries league identity, season and year lists, a list of match records, and many
 * tallies and averages. Nesting runs DataBean to SeasonsBean to StageResBean to GroupResBean, with
 * MatchResBean and YearsListBean as sibling lists under DataBean. Each member is a field with a
 * plain getter and setter, and nothing validates, copies or derives a value. Lists come back as
 * the same instances that were stored, and unset fields keep Java defaults: 0 for numbers and null
 * for strings, objects and lists.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;
import java.util.List;

public class DataProcessGroupRes implements Serializable {

    /**
     * Defaults to 0 when never set, so this class alone cannot tell a code of 0 from an absent
     * code.
     */
    private int code;
    private String message;
    /**
     * Stays null until setData is called, so a chained call such as getData().getLeagueId() on an
     * unset envelope throws NullPointerException.
     */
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
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload with league-level details. Counters are ints and read 0 when unset. The averages are
     * strings and must be parsed before any arithmetic.
     */
    public static class DataBean {

        private int leagueId;
        private String leagueName;
        private String appLogo;
        /**
         * Typed as Object, so the getter returns whatever was stored with no conversion. Callers
         * must check its runtime type before casting.
         */
        private Object fbTeamRqs;
        private int curSeasonId;
        private int curStageId;
        private int curRound;
        private int type;

        private String nameZh;
        /**
         * Stored as text, as are the other averages in this class: the home and away goal, corner,
         * red and yellow figures. A value such as "5.25" must be parsed, for example with
         * Double.parseDouble. An unset value is null, which that parse rejects with an exception.
         */
        private String homeCornerAvg;
        private String nameEn;
        private String eventRule;
        private String shortNameZh;
        /**
         * Match records kept in the order they were given. The field is null until set and may
         * also be empty, so code that iterates it has to handle both cases.
         */
        private List<MatchResBean> matchRes;
        private int dbHot;
        /**
         * The tallies drawNum, matchNum, matchEndNum, winNum, lostNum, homeNum, homeDrawNum,
         * awayNum, bigNum, bigDrawNum and smallNum are independent ints. Nothing here keeps any
         * sum or relation among them, so a view that relies on one, such as winNum + drawNum +
         * lostNum matching matchEndNum, has to check it itself.
         */
        private int drawNum;
        /**
         * Each season carries its own stage list. Seasons and years are separate lists, and
         * nothing here links a YearsListBean to the SeasonsBean that has the same seasonId.
         */
        private List<SeasonsBean> seasons;
        private List<YearsListBean> years;
        /**
         * Held apart from curSeasonId. No code here keeps the two equal or checks that either one
         * matches a seasonId in seasons or years.
         */
        private int selectSeasonId;
        private int matchNum;
        private int matchEndNum;
        private int winNum;
        private int lostNum;
        private int homeNum;
        private int homeDrawNum;
        private int awayNum;
        private int bigNum;
        private int bigDrawNum;
        private int smallNum;
        private String homeRedAvg;
        private String homeYellowAvg;
        private String homeGoalAvg;
        private String awayGoalAvg;
        private String awayCornerAvg;
        private String awayRedAvg;
        private String awayYellowAvg;
        /**
         * Kept as an opaque string, with no format check.
         */
        private String color;
        private int sportId;
        /**
         * An int rather than a boolean: any value is accepted, its meaning is left to callers, and
         * it reads 0 when unset.
         */
        private int hasSelect;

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

        public String getAppLogo() {
            return appLogo;
        }

        public void setAppLogo(String appLogo) {
            this.appLogo = appLogo;
        }

        public Object getFbTeamRqs() {
            return fbTeamRqs;
        }

        public void setFbTeamRqs(Object fbTeamRqs) {
            this.fbTeamRqs = fbTeamRqs;
        }

        public int getCurSeasonId() {
            return curSeasonId;
        }

        public void setCurSeasonId(int curSeasonId) {
            this.curSeasonId = curSeasonId;
        }

        public int getCurStageId() {
            return curStageId;
        }

        public void setCurStageId(int curStageId) {
            this.curStageId = curStageId;
        }

        public int getCurRound() {
            return curRound;
        }

        public void setCurRound(int curRound) {
            this.curRound = curRound;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNameZh() {
            return nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public String getHomeCornerAvg() {
            return homeCornerAvg;
        }

        public void setHomeCornerAvg(String homeCornerAvg) {
            this.homeCornerAvg = homeCornerAvg;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getEventRule() {
            return eventRule;
        }

        public void setEventRule(String eventRule) {
            this.eventRule = eventRule;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes
         * this DataBean.
         */
        public List<SeasonsBean> getSeasons() {
            return seasons;
        }

        public void setSeasons(List<SeasonsBean> seasons) {
            this.seasons = seasons;
        }

        public String getShortNameZh() {
            return shortNameZh;
        }

        public void setShortNameZh(String shortNameZh) {
            this.shortNameZh = shortNameZh;
        }

        public List<MatchResBean> getMatchRes() {
            return matchRes;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * seen here too.
         */
        public void setMatchRes(List<MatchResBean> matchRes) {
            this.matchRes = matchRes;
        }

        public int getDbHot() {
            return dbHot;
        }

        public void setDbHot(int dbHot) {
            this.dbHot = dbHot;
        }

        public int getDrawNum() {
            return drawNum;
        }

        public void setDrawNum(int drawNum) {
            this.drawNum = drawNum;
        }

        public List<YearsListBean> getYears() {
            return years;
        }

        public void setYears(List<YearsListBean> years) {
            this.years = years;
        }

        public int getSelectSeasonId() {
            return selectSeasonId;
        }

        public void setSelectSeasonId(int selectSeasonId) {
            this.selectSeasonId = selectSeasonId;
        }

        public int getMatchNum() {
            return matchNum;
        }

        public void setMatchNum(int matchNum) {
            this.matchNum = matchNum;
        }

        public int getMatchEndNum() {
            return matchEndNum;
        }

        public void setMatchEndNum(int matchEndNum) {
            this.matchEndNum = matchEndNum;
        }

        public int getWinNum() {
            return winNum;
        }

        public void setWinNum(int winNum) {
            this.winNum = winNum;
        }

        public int getLostNum() {
            return lostNum;
        }

        public void setLostNum(int lostNum) {
            this.lostNum = lostNum;
        }

        public int getHomeNum() {
            return homeNum;
        }

        public void setHomeNum(int homeNum) {
            this.homeNum = homeNum;
        }

        public int getHomeDrawNum() {
            return homeDrawNum;
        }

        public void setHomeDrawNum(int homeDrawNum) {
            this.homeDrawNum = homeDrawNum;
        }

        public int getAwayNum() {
            return awayNum;
        }

        public void setAwayNum(int awayNum) {
            this.awayNum = awayNum;
        }

        public int getBigNum() {
            return bigNum;
        }

        public void setBigNum(int bigNum) {
            this.bigNum = bigNum;
        }

        public int getBigDrawNum() {
            return bigDrawNum;
        }

        public void setBigDrawNum(int bigDrawNum) {
            this.bigDrawNum = bigDrawNum;
        }

        public int getSmallNum() {
            return smallNum;
        }

        public void setSmallNum(int smallNum) {
            this.smallNum = smallNum;
        }

        public String getHomeRedAvg() {
            return homeRedAvg;
        }

        public void setHomeRedAvg(String homeRedAvg) {
            this.homeRedAvg = homeRedAvg;
        }

        public String getHomeYellowAvg() {
            return homeYellowAvg;
        }

        public void setHomeYellowAvg(String homeYellowAvg) {
            this.homeYellowAvg = homeYellowAvg;
        }

        public String getHomeGoalAvg() {
            return homeGoalAvg;
        }

        public void setHomeGoalAvg(String homeGoalAvg) {
            this.homeGoalAvg = homeGoalAvg;
        }

        public String getAwayGoalAvg() {
            return awayGoalAvg;
        }

        public void setAwayGoalAvg(String awayGoalAvg) {
            this.awayGoalAvg = awayGoalAvg;
        }

        public String getAwayCornerAvg() {
            return awayCornerAvg;
        }

        public void setAwayCornerAvg(String awayCornerAvg) {
            this.awayCornerAvg = awayCornerAvg;
        }

        public String getAwayRedAvg() {
            return awayRedAvg;
        }

        public void setAwayRedAvg(String awayRedAvg) {
            this.awayRedAvg = awayRedAvg;
        }

        public String getAwayYellowAvg() {
            return awayYellowAvg;
        }

        public void setAwayYellowAvg(String awayYellowAvg) {
            this.awayYellowAvg = awayYellowAvg;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getSportId() {
            return sportId;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
        }

        public int getHasSelect() {
            return hasSelect;
        }

        public void setHasSelect(int hasSelect) {
            this.hasSelect = hasSelect;
        }

        /**
         * One match record. Every field is a primitive or a String and the class implements
         * Serializable on its own, so a single record can be written with Java serialization apart
         * from the enclosing classes.
         */
        public static class MatchResBean implements Serializable {

            private int id;
            private int leagueId;
            private String leagueName;
            private int cupGroup;
            private String stageName;
            private int sportId;
            /**
             * matchTimes (a long) and matchTime (text) are separate fields. Nothing converts one
             * into the other or keeps them consistent, so setting one leaves the other as it was.
             */
            private long matchTimes;
            /**
             * An int whose codes are not defined in this class. It reads 0 until set.
             */
            private int state;
            private String matchTime;
            private String homeTeamName;
            private String homeTeamLogo;
            private String awayTeamLogo;
            private String awayTeamName;
            /**
             * hs and as are plain ints that are stored and returned unchanged. Both read 0 until
             * set.
             */
            private int hs;
            private int as;
            /**
             * Stored as an int with no range check.
             */
            private int hasBooking;

            /**
             * Four more int fields that are stored and returned unchanged. Their accessors sit
             * ahead of the rest below, and like every int here they read 0 until set.
             */
            private int ac;
            private int ahs;
            private int aos;
            private int ap;

            public int getAc() {
                return ac;
            }

            public void setAc(int ac) {
                this.ac = ac;
            }

            public int getAhs() {
                return ahs;
            }

            public void setAhs(int ahs) {
                this.ahs = ahs;
            }

            public int getAos() {
                return aos;
            }

            public void setAos(int aos) {
                this.aos = aos;
            }

            public int getAp() {
                return ap;
            }

            public void setAp(int ap) {
                this.ap = ap;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public int getCupGroup() {
                return cupGroup;
            }

            public void setCupGroup(int cupGroup) {
                this.cupGroup = cupGroup;
            }

            /**
             * The setters for stageName and matchTimes appear further down, not beside these
             * getters. Each pair still reads and writes the same field.
             */
            public String getStageName() {
                return stageName;
            }

            public long getMatchTimes() {
                return matchTimes;
            }

            public int getSportId() {
                return sportId;
            }

            public void setSportId(int sportId) {
                this.sportId = sportId;
            }

            public void setMatchTimes(long matchTimes) {
                this.matchTimes = matchTimes;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public int getHs() {
                return hs;
            }

            public void setHs(int hs) {
                this.hs = hs;
            }

            public int getAs() {
                return as;
            }

            public void setAs(int as) {
                this.as = as;
            }

            public String getAwayTeamName() {
                return awayTeamName;
            }

            public void setAwayTeamName(String awayTeamName) {
                this.awayTeamName = awayTeamName;
            }

            public String getAwayTeamLogo() {
                return awayTeamLogo;
            }

            public void setAwayTeamLogo(String awayTeamLogo) {
                this.awayTeamLogo = awayTeamLogo;
            }

            public String getHomeTeamLogo() {
                return homeTeamLogo;
            }

            public void setHomeTeamLogo(String homeTeamLogo) {
                this.homeTeamLogo = homeTeamLogo;
            }

            public String getHomeTeamName() {
                return homeTeamName;
            }

            public void setHomeTeamName(String homeTeamName) {
                this.homeTeamName = homeTeamName;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getHasBooking() {
                return hasBooking;
            }

            public void setHasBooking(int hasBooking) {
                this.hasBooking = hasBooking;
            }
        }

        /**
         * One season entry. Its stages are held in stageRes, and each stage lists its own rounds
         * and groups.
         */
        public static class SeasonsBean {

            private int seasonId;
            private int type;
            private String seasonName;
            /**
             * Held as Object, unlike StageResBean.rounds, which is a List<Integer>. The getter
             * returns the stored value unchanged, and any cast is up to the caller.
             */
            private Object rounds;
            /**
             * An int marker with no range check that reads 0 when unset. YearsListBean has a field
             * of the same name, and this class does not keep the two in step.
             */
            private int isCurrent;
            private List<StageResBean> stageRes;
            /**
             * Typed as Object, even though StageResBean keeps its own nameZh as a String. Callers
             * must check the runtime type before use.
             */
            private Object stageNameZh;

            public int getSeasonId() {
                return seasonId;
            }

            public void setSeasonId(int seasonId) {
                this.seasonId = seasonId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getSeasonName() {
                return seasonName;
            }

            public void setSeasonName(String seasonName) {
                this.seasonName = seasonName;
            }

            public Object getRounds() {
                return rounds;
            }

            public void setRounds(Object rounds) {
                this.rounds = rounds;
            }

            public int getIsCurrent() {
                return isCurrent;
            }

            public void setIsCurrent(int isCurrent) {
                this.isCurrent = isCurrent;
            }

            public Object getStageNameZh() {
                return stageNameZh;
            }

            public void setStageNameZh(Object stageNameZh) {
                this.stageNameZh = stageNameZh;
            }

            public List<StageResBean> getStageRes() {
                return stageRes;
            }

            public void setStageRes(List<StageResBean> stageRes) {
                this.stageRes = stageRes;
            }

            /**
             * One stage within a season: an id, a name, an int mode, and lists of rounds and
             * groups. The rounds list holds boxed Integers, so a null element throws
             * NullPointerException when unboxed to int.
             */
            public static class StageResBean {

                private int id;
                private String nameZh;
                private int mode;
                private List<Integer> rounds;
                private List<GroupResBean> groupRes;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getNameZh() {
                    return nameZh;
                }

                public void setNameZh(String nameZh) {
                    this.nameZh = nameZh;
                }

                public int getMode() {
                    return mode;
                }

                public void setMode(int mode) {
                    this.mode = mode;
                }

                public List<Integer> getRounds() {
                    return rounds;
                }

                public void setRounds(List<Integer> rounds) {
                    this.rounds = rounds;
                }

                public List<GroupResBean> getGroupRes() {
                    return groupRes;
                }

                public void setGroupRes(List<GroupResBean> groupRes) {
                    this.groupRes = groupRes;
                }

                /**
                 * A value and description pair, where value is an int (0 when unset) and desc is
                 * its text. Nothing here checks that values are unique within a stage's list.
                 */
                public static class GroupResBean {

                    private int value;
                    private String desc;

                    public int getValue() {
                        return value;
                    }

                    public void setValue(int value) {
                        this.value = value;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }
                }
            }
        }

        /**
         * One year entry keyed by seasonId. The year is text and is not parsed here, and isCurrent
         * is an int with no range check.
         */
        public static class YearsListBean implements Serializable {

            private int seasonId;
            private String year;
            private int isCurrent;

            public int getSeasonId() {
                return seasonId;
            }

            public void setSeasonId(int seasonId) {
                this.seasonId = seasonId;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            public int getIsCurrent() {
                return isCurrent;
            }

            public void setIsCurrent(int isCurrent) {
                this.isCurrent = isCurrent;
            }
        }
    }
}
