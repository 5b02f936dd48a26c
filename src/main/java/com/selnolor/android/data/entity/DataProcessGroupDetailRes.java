/*
 * Holds a football league's schedule rows; the outer class has no fields of its own and only nests
 * DataBean, the type of one match. Each DataBean is plain storage with a getter and a setter per
 * field: ids, league and stage, two time fields, round and cup group, both teams, state and color,
 * then a block of figures for the home side and a matching block for the away side. Nothing is
 * computed or checked. With no constructor declared, each int and long starts at 0 and each String
 * starts at null.
 */
package com.selnolor.android.data.entity;

/**
 * A football league's schedule by round. Short names: hs/as score, hhs/ahs half-time score, hc/ac corners, hy/ay yellow and hr/ar red cards, ot overtime, r result text.
 */
public class DataProcessGroupDetailRes {

    /**
     * DataBean is a static nested class, so rows are built with new
     * DataProcessGroupDetailRes.DataBean() and need no outer instance.
     */
    public static class DataBean {

        /**
         * id and matchId are separate ints with nothing linking them, so code that looks up a
         * match should choose one of them and use it throughout.
         */
        private int id;
        private int matchId;
        private int leagueId;
        private int stageId;
        private String leagueName;
        /**
         * matchTimes and matchTime are two independent longs; setting one leaves the other
         * unchanged.
         */
        private long matchTimes;
        private long matchTime;
        /**
         * round and cupGroup are ints that default to 0, so a row that was never given a group
         * can't be told apart from group 0.
         */
        private int round;
        private int cupGroup;
        private int homeTeamId;
        private String homeTeamName;
        private String homeTeamLogo;
        private int awayTeamId;
        private String awayTeamName;
        private String awayTeamLogo;
        /**
         * state is an int, no values are named here, and an unset row reads 0.
         */
        private int state;
        /**
         * color is kept as text exactly as set; nothing here parses it.
         */
        private String color;
        /**
         * The home figures run from hs to hor and the away figures from as to ayr. The two blocks
         * match field for field, except that the home side's String is hor and the away side's is
         * ayr, so code that pairs the blocks by name must map those two by hand.
         */
        private int hs;
        /**
         * With hs 3 and hhs 1, the home side scored 2 after the break. Both fields default to 0,
         * so an unplayed match reads 0 and 0.
         */
        private int hhs;
        private int hos;
        private int hc;
        private int hy;
        private int hr;
        private int hp;
        private String hor;
        /**
         * as is a legal Java identifier because it is not a keyword; its accessors are getAs and
         * setAs.
         */
        private int as;
        private int ahs;
        private int aos;
        private int ac;
        private int ay;
        private int ar;
        private int ap;
        private String ayr;
        private int ia;
        /**
         * ia and it are ints with no meaning given here; it is also a legal field name and is read
         * with getIt.
         */
        private int it;
        /**
         * ot and r are Strings that stay null until they are set, so check them before calling
         * methods on them such as isEmpty().
         */
        private String ot;
        private String r;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMatchId() {
            return matchId;
        }

        public void setMatchId(int matchId) {
            this.matchId = matchId;
        }

        public int getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(int leagueId) {
            this.leagueId = leagueId;
        }

        public int getStageId() {
            return stageId;
        }

        public void setStageId(int stageId) {
            this.stageId = stageId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public long getMatchTimes() {
            return matchTimes;
        }

        public void setMatchTimes(long matchTimes) {
            this.matchTimes = matchTimes;
        }

        public long getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(long matchTime) {
            this.matchTime = matchTime;
        }

        public int getRound() {
            return round;
        }

        public void setRound(int round) {
            this.round = round;
        }

        public int getCupGroup() {
            return cupGroup;
        }

        public void setCupGroup(int cupGroup) {
            this.cupGroup = cupGroup;
        }

        public int getHomeTeamId() {
            return homeTeamId;
        }

        public void setHomeTeamId(int homeTeamId) {
            this.homeTeamId = homeTeamId;
        }

        public String getHomeTeamName() {
            return homeTeamName;
        }

        public void setHomeTeamName(String homeTeamName) {
            this.homeTeamName = homeTeamName;
        }

        public String getHomeTeamLogo() {
            return homeTeamLogo;
        }

        public void setHomeTeamLogo(String homeTeamLogo) {
            this.homeTeamLogo = homeTeamLogo;
        }

        public int getAwayTeamId() {
            return awayTeamId;
        }

        public void setAwayTeamId(int awayTeamId) {
            this.awayTeamId = awayTeamId;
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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getHs() {
            return hs;
        }

        public void setHs(int hs) {
            this.hs = hs;
        }

        public int getHhs() {
            return hhs;
        }

        public void setHhs(int hhs) {
            this.hhs = hhs;
        }

        public int getHos() {
            return hos;
        }

        public void setHos(int hos) {
            this.hos = hos;
        }

        public int getHc() {
            return hc;
        }

        public void setHc(int hc) {
            this.hc = hc;
        }

        public int getHy() {
            return hy;
        }

        public void setHy(int hy) {
            this.hy = hy;
        }

        public int getHr() {
            return hr;
        }

        public void setHr(int hr) {
            this.hr = hr;
        }

        public int getHp() {
            return hp;
        }

        public void setHp(int hp) {
            this.hp = hp;
        }

        public String getHor() {
            return hor;
        }

        public void setHor(String hor) {
            this.hor = hor;
        }

        public int getAs() {
            return as;
        }

        public void setAs(int as) {
            this.as = as;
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

        public int getAc() {
            return ac;
        }

        public void setAc(int ac) {
            this.ac = ac;
        }

        public int getAy() {
            return ay;
        }

        public void setAy(int ay) {
            this.ay = ay;
        }

        public int getAr() {
            return ar;
        }

        public void setAr(int ar) {
            this.ar = ar;
        }

        public int getAp() {
            return ap;
        }

        public void setAp(int ap) {
            this.ap = ap;
        }

        public String getAyr() {
            return ayr;
        }

        public void setAyr(String ayr) {
            this.ayr = ayr;
        }

        public int getIa() {
            return ia;
        }

        public void setIa(int ia) {
            this.ia = ia;
        }

        public int getIt() {
            return it;
        }

        public void setIt(int it) {
            this.it = it;
        }

        public String getOt() {
            return ot;
        }

        public void setOt(String ot) {
            this.ot = ot;
        }

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }
    }
}
