/*
 * A mutable, Serializable holder for one team's summary figures: each private field has a plain
 * getter and setter that store and return values unchanged, with no validation, defaults or
 * copying, and toString renders every field in declaration order. Two static nested classes give
 * the element types of its lists: HonorsDTO for honors and MatchResDTO for matchRes, the latter
 * carrying an odds map keyed by Integer with IndexDataBean values. Nothing is derived between
 * fields, so each one is only as consistent with the others as the code that fills it. A fresh
 * instance has every field null, and calls may come in any order.
 */
package com.selnolor.android.data.entity;

import com.selnolor.android.score.football.detail.indexnumber.entity.IndexDataBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Implementing Serializable lets the whole object graph, including both lists and the odds maps
 * inside MatchResDTO, be written by Java serialization; that works only if every runtime element
 * is serializable too. With no serialVersionUID declared, the JVM computes one from the class
 * shape, so adding, removing or retyping a field changes it and previously serialized instances
 * then fail to read with InvalidClassException.
 */
public class FBTeamOverviewModel implements Serializable {

    /**
     * Builds one line with every field: Integer and list values are appended as they are, and
     * String values are wrapped in single quotes. String concatenation prints null as the word
     * null, so an unset city appears as city='null', which looks the same as a city literally
     * named null, while an unset winNum appears as winNum=null. The honors and matchRes lists
     * print through their own toString, which calls the nested classes' toString for each element,
     * so a large matchRes makes this string long.
     */
    @Override
    public String toString() {
        // Example: a model with only winNum set to 3 prints
        // FBTeamOverviewModel{awayCornerAvg=null, awayGoalAvg=null, ... winNum=3}; the order
        // follows the append chain below, so a new field shows up only if it is also added here.
        return "FBTeamOverviewModel{" +
                "awayCornerAvg=" + awayCornerAvg +
                ", awayGoalAvg=" + awayGoalAvg +
                ", awayNum=" + awayNum +
                ", awayRedAvg=" + awayRedAvg +
                ", awayYellowAvg=" + awayYellowAvg +
                ", bigDrawNum=" + bigDrawNum +
                ", bigNum=" + bigNum +
                ", capacity=" + capacity +
                ", city='" + city + '\'' +
                ", currency='" + currency + '\'' +
                ", drawNum=" + drawNum +
                ", foundTime='" + foundTime + '\'' +
                ", homeCornerAvg=" + homeCornerAvg +
                ", homeDrawNum=" + homeDrawNum +
                ", homeGoalAvg=" + homeGoalAvg +
                ", homeNum=" + homeNum +
                ", homeRedAvg=" + homeRedAvg +
                ", homeYellowAvg=" + homeYellowAvg +
                ", honors=" + honors +
                ", lostNum=" + lostNum +
                ", managerNameZh='" + managerNameZh + '\'' +
                ", marketValue=" + marketValue +
                ", matchEndNum=" + matchEndNum +
                ", matchNum=" + matchNum +
                ", matchRes=" + matchRes +
                ", maxAssistsNum=" + maxAssistsNum +
                ", maxAssistsPlayerName='" + maxAssistsPlayerName + '\'' +
                ", maxGoalNum=" + maxGoalNum +
                ", maxGoalPlayerName='" + maxGoalPlayerName + '\'' +
                ", maxMatchNum=" + maxMatchNum +
                ", maxMatchPlayerName='" + maxMatchPlayerName + '\'' +
                ", smallNum=" + smallNum +
                ", totalPlayers=" + totalPlayers +
                ", venueNameZh='" + venueNameZh + '\'' +
                ", winNum=" + winNum +
                '}';
    }

    /**
     * The away and home averages (corner, goal, red, yellow) are Strings, not numbers: whatever
     * text is set comes back unchanged, so a caller that computes with them must parse the text
     * and handle null or non-numeric values itself.
     */
    private String awayCornerAvg;
    private String awayGoalAvg;
    /**
     * Counts are Integer rather than int, so an absent value stays null; reading one into an int
     * unboxes it and throws NullPointerException when it was never set.
     */
    private Integer awayNum;
    private String awayRedAvg;
    private String awayYellowAvg;
    private Integer bigDrawNum;
    private Integer bigNum;
    private Integer capacity;
    private String city;
    private String currency;
    private Integer drawNum;
    /**
     * Kept as text; no date parsing or format check happens in this class.
     */
    private String foundTime;
    private String homeCornerAvg;
    private Integer homeDrawNum;
    private String homeGoalAvg;
    private Integer homeNum;
    private String homeRedAvg;
    private String homeYellowAvg;
    /**
     * Null until setHonors runs; an empty list and a null list are different states here, and code
     * iterating the result of getHonors must check for null first.
     */
    private List<HonorsDTO> honors;
    private Integer lostNum;
    private String managerNameZh;
    /**
     * A 32-bit Integer, so this field cannot hold values above 2,147,483,647; currency is a
     * separate String that nothing in this class combines with it.
     */
    private Integer marketValue;
    private Integer matchEndNum;
    private Integer matchNum;
    /**
     * Null until setMatchRes runs; each element is a MatchResDTO whose fields are filled
     * independently of this model's counters such as matchNum or winNum.
     */
    private List<MatchResDTO> matchRes;
    /**
     * Each max count has a matching player-name field, but each pair is written by two separate
     * setters. Nothing stops a count and a name from describing different records, and updating
     * one without the other leaves them out of step.
     */
    private Integer maxAssistsNum;
    private String maxAssistsPlayerName;
    private Integer maxGoalNum;
    private String maxGoalPlayerName;
    private Integer maxMatchNum;
    private String maxMatchPlayerName;
    private Integer smallNum;
    private Integer totalPlayers;
    private String venueNameZh;
    private Integer winNum;

    /**
     * Returns the stored String as is, so null comes back when nothing was set; every getter in
     * this class behaves the same way.
     */
    public String getAwayCornerAvg() {
        return awayCornerAvg;
    }

    /**
     * Stores the argument without trimming or validating it; null is accepted and simply clears
     * the value, the same for every setter here.
     */
    public void setAwayCornerAvg(String awayCornerAvg) {
        this.awayCornerAvg = awayCornerAvg;
    }

    public String getAwayGoalAvg() {
        return awayGoalAvg;
    }

    public void setAwayGoalAvg(String awayGoalAvg) {
        this.awayGoalAvg = awayGoalAvg;
    }

    public Integer getAwayNum() {
        return awayNum;
    }

    public void setAwayNum(Integer awayNum) {
        this.awayNum = awayNum;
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

    public Integer getBigDrawNum() {
        return bigDrawNum;
    }

    public void setBigDrawNum(Integer bigDrawNum) {
        this.bigDrawNum = bigDrawNum;
    }

    public Integer getBigNum() {
        return bigNum;
    }

    public void setBigNum(Integer bigNum) {
        this.bigNum = bigNum;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getDrawNum() {
        return drawNum;
    }

    public void setDrawNum(Integer drawNum) {
        this.drawNum = drawNum;
    }

    public String getFoundTime() {
        return foundTime;
    }

    public void setFoundTime(String foundTime) {
        this.foundTime = foundTime;
    }

    public String getHomeCornerAvg() {
        return homeCornerAvg;
    }

    public void setHomeCornerAvg(String homeCornerAvg) {
        this.homeCornerAvg = homeCornerAvg;
    }

    public Integer getHomeDrawNum() {
        return homeDrawNum;
    }

    public void setHomeDrawNum(Integer homeDrawNum) {
        this.homeDrawNum = homeDrawNum;
    }

    public String getHomeGoalAvg() {
        return homeGoalAvg;
    }

    public void setHomeGoalAvg(String homeGoalAvg) {
        this.homeGoalAvg = homeGoalAvg;
    }

    public Integer getHomeNum() {
        return homeNum;
    }

    public void setHomeNum(Integer homeNum) {
        this.homeNum = homeNum;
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

    /**
     * Returns the list this model holds, not a copy, so adding or removing entries through the
     * result changes this model's honors directly.
     */
    public List<HonorsDTO> getHonors() {
        return honors;
    }

    /**
     * Keeps the caller's list reference, so later edits the caller makes to that list are visible
     * here; passing null drops the current list.
     */
    public void setHonors(List<HonorsDTO> honors) {
        this.honors = honors;
    }

    public Integer getLostNum() {
        return lostNum;
    }

    public void setLostNum(Integer lostNum) {
        this.lostNum = lostNum;
    }

    public String getManagerNameZh() {
        return managerNameZh;
    }

    public void setManagerNameZh(String managerNameZh) {
        this.managerNameZh = managerNameZh;
    }

    /**
     * Returns the boxed Integer; compare two such results with equals, because == compares object
     * identity and only reliably matches for small cached values, -128 to 127 by default.
     */
    public Integer getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(Integer marketValue) {
        this.marketValue = marketValue;
    }

    public Integer getMatchEndNum() {
        return matchEndNum;
    }

    public void setMatchEndNum(Integer matchEndNum) {
        this.matchEndNum = matchEndNum;
    }

    public Integer getMatchNum() {
        return matchNum;
    }

    public void setMatchNum(Integer matchNum) {
        this.matchNum = matchNum;
    }

    /**
     * Returns the same reference as the matchRes field, so changes through the returned list
     * affect this model; returns null when unset.
     */
    public List<MatchResDTO> getMatchRes() {
        return matchRes;
    }

    /**
     * Stores the given list without copying it, so the MatchResDTO objects inside are shared with
     * the caller too.
     */
    public void setMatchRes(List<MatchResDTO> matchRes) {
        this.matchRes = matchRes;
    }

    public Integer getMaxAssistsNum() {
        return maxAssistsNum;
    }

    public void setMaxAssistsNum(Integer maxAssistsNum) {
        this.maxAssistsNum = maxAssistsNum;
    }

    public String getMaxAssistsPlayerName() {
        return maxAssistsPlayerName;
    }

    public void setMaxAssistsPlayerName(String maxAssistsPlayerName) {
        this.maxAssistsPlayerName = maxAssistsPlayerName;
    }

    public Integer getMaxGoalNum() {
        return maxGoalNum;
    }

    public void setMaxGoalNum(Integer maxGoalNum) {
        this.maxGoalNum = maxGoalNum;
    }

    public String getMaxGoalPlayerName() {
        return maxGoalPlayerName;
    }

    public void setMaxGoalPlayerName(String maxGoalPlayerName) {
        this.maxGoalPlayerName = maxGoalPlayerName;
    }

    public Integer getMaxMatchNum() {
        return maxMatchNum;
    }

    public void setMaxMatchNum(Integer maxMatchNum) {
        this.maxMatchNum = maxMatchNum;
    }

    public String getMaxMatchPlayerName() {
        return maxMatchPlayerName;
    }

    public void setMaxMatchPlayerName(String maxMatchPlayerName) {
        this.maxMatchPlayerName = maxMatchPlayerName;
    }

    public Integer getSmallNum() {
        return smallNum;
    }

    public void setSmallNum(Integer smallNum) {
        this.smallNum = smallNum;
    }

    public Integer getTotalPlayers() {
        return totalPlayers;
    }

    public void setTotalPlayers(Integer totalPlayers) {
        this.totalPlayers = totalPlayers;
    }

    public String getVenueNameZh() {
        return venueNameZh;
    }

    public void setVenueNameZh(String venueNameZh) {
        this.venueNameZh = venueNameZh;
    }

    /**
     * Returns null rather than 0 when unset; in an expression like getWinNum() + 1 the unboxing
     * throws NullPointerException.
     */
    public Integer getWinNum() {
        return winNum;
    }

    public void setWinNum(Integer winNum) {
        this.winNum = winNum;
    }


    /**
     * Element type of honors. Because it is static, an instance holds no hidden reference to an
     * enclosing FBTeamOverviewModel and can be created on its own, and its own Serializable marker
     * lets the outer list be serialized entry by entry.
     */
    public static class HonorsDTO implements Serializable {
        /**
         * createTime and updateTime are plain Strings: this class does no parsing, ordering or
         * time-zone handling, and updateTime is not refreshed when setters run.
         */
        private String createTime;
        private String honorDetail;
        private Integer honorId;
        private Integer honorNum;
        /**
         * id, honorId and teamId are three separate Integer fields; this class neither checks nor
         * links them, and teamId is not compared with anything in the enclosing model.
         */
        private Integer id;
        /**
         * An Integer, so besides whatever values are set it can also be null; this class gives no
         * meaning to particular values.
         */
        private Integer isEnableDisable;
        /**
         * localLogo and logo are independent strings; this class does not prefer one or fall back
         * from one to the other.
         */
        private String localLogo;
        private String logo;
        private String nameZh;
        private Integer source;
        private Integer teamId;
        private String updateTime;
        /**
         * Held as text, so the value is stored exactly as given and never split or validated.
         */
        private String years;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getHonorDetail() {
            return honorDetail;
        }

        public void setHonorDetail(String honorDetail) {
            this.honorDetail = honorDetail;
        }

        public Integer getHonorId() {
            return honorId;
        }

        public void setHonorId(Integer honorId) {
            this.honorId = honorId;
        }

        public Integer getHonorNum() {
            return honorNum;
        }

        public void setHonorNum(Integer honorNum) {
            this.honorNum = honorNum;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getIsEnableDisable() {
            return isEnableDisable;
        }

        public void setIsEnableDisable(Integer isEnableDisable) {
            this.isEnableDisable = isEnableDisable;
        }

        public String getLocalLogo() {
            return localLogo;
        }

        public void setLocalLogo(String localLogo) {
            this.localLogo = localLogo;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getNameZh() {
            return nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public Integer getSource() {
            return source;
        }

        public void setSource(Integer source) {
            this.source = source;
        }

        public Integer getTeamId() {
            return teamId;
        }

        public void setTeamId(Integer teamId) {
            this.teamId = teamId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getYears() {
            return years;
        }

        public void setYears(String years) {
            this.years = years;
        }

        /**
         * Produces the text shown for each entry inside the outer honors=[...] list; Strings are
         * quoted and Integers are not, so honorNum 2 with years unset prints honorNum=2 and
         * years='null'.
         */
        @Override
        public String toString() {
            return "HonorsDTO{" +
                    "createTime='" + createTime + '\'' +
                    ", honorDetail='" + honorDetail + '\'' +
                    ", honorId=" + honorId +
                    ", honorNum=" + honorNum +
                    ", id=" + id +
                    ", isEnableDisable=" + isEnableDisable +
                    ", localLogo='" + localLogo + '\'' +
                    ", logo='" + logo + '\'' +
                    ", nameZh='" + nameZh + '\'' +
                    ", source=" + source +
                    ", teamId=" + teamId +
                    ", updateTime='" + updateTime + '\'' +
                    ", years='" + years + '\'' +
                    '}';
        }
    }

    /**
     * Element type of matchRes: a static Serializable bean with only storage and toString. Its
     * fields with one- to three-letter names are read and written exactly like the others and get
     * no meaning from this class.
     */
    public static class MatchResDTO implements Serializable {
        /**
         * Each Integer-typed field here can be null on its own, whatever the others hold; code
         * that unboxes several of them, for instance to add two values, must check each for null
         * first.
         */
        private Integer ac;
        private Integer ahs;
        private Integer aos;
        private Integer ap;
        private Integer ar;
        private Integer as;
        /**
         * asia, ayr, color, eu, hor, ot, ou and r are Strings: their values are stored and
         * returned as text, with no parsing into numbers.
         */
        private String asia;
        private Integer awayTeamId;
        private String awayTeamLogo;
        private String awayTeamName;
        private Integer ay;
        private String ayr;
        private String color;
        private Integer cupGroup;
        private Integer draw;
        private String eu;
        private Integer hasBooking;
        private Integer hc;
        private Integer hhs;
        private Integer homeTeamId;
        private String homeTeamLogo;
        private String homeTeamName;
        private String hor;
        private Integer hos;
        private Integer hp;
        private Integer hr;
        private Integer hs;
        private Integer hy;
        private Integer ia;
        /**
         * id and matchId are two separate fields with no link between them, so callers must pick
         * the one they mean.
         */
        private Integer id;
        private Integer ii;
        private Integer it;
        private Integer leagueId;
        private String leagueName;
        private Integer lost;
        private Integer matchId;
        /**
         * matchTime (String) and matchTimes (Integer) differ by one letter but are separate fields
         * with separate accessors, so setMatchTime never affects getMatchTimes.
         */
        private String matchTime;
        private Integer matchTimes;
        /**
         * The map is keyed by Integer: get with an int argument autoboxes and matches, but a Long
         * or String key never equals an Integer key and returns null. Serializing this class also
         * writes the map, so its runtime implementation and every IndexDataBean value must be
         * serializable.
         */
        private Map<Integer, IndexDataBean> odds;
        private String officialCode;
        private String ot;
        private String ou;
        private String r;
        private Integer round;
        private Integer seasonId;
        private Integer sportId;
        private Integer stageId;
        private Integer stageMode;
        private String stageName;
        private Integer state;
        private Integer win;

        public Integer getAc() {
            return ac;
        }

        public void setAc(Integer ac) {
            this.ac = ac;
        }

        public Integer getAhs() {
            return ahs;
        }

        public void setAhs(Integer ahs) {
            this.ahs = ahs;
        }

        public Integer getAos() {
            return aos;
        }

        public void setAos(Integer aos) {
            this.aos = aos;
        }

        public Integer getAp() {
            return ap;
        }

        public void setAp(Integer ap) {
            this.ap = ap;
        }

        public Integer getAr() {
            return ar;
        }

        public void setAr(Integer ar) {
            this.ar = ar;
        }

        public Integer getAs() {
            return as;
        }

        public void setAs(Integer as) {
            this.as = as;
        }

        public String getAsia() {
            return asia;
        }

        public void setAsia(String asia) {
            this.asia = asia;
        }

        public Integer getAwayTeamId() {
            return awayTeamId;
        }

        public void setAwayTeamId(Integer awayTeamId) {
            this.awayTeamId = awayTeamId;
        }

        public String getAwayTeamLogo() {
            return awayTeamLogo;
        }

        public void setAwayTeamLogo(String awayTeamLogo) {
            this.awayTeamLogo = awayTeamLogo;
        }

        public String getAwayTeamName() {
            return awayTeamName;
        }

        public void setAwayTeamName(String awayTeamName) {
            this.awayTeamName = awayTeamName;
        }

        public Integer getAy() {
            return ay;
        }

        public void setAy(Integer ay) {
            this.ay = ay;
        }

        public String getAyr() {
            return ayr;
        }

        public void setAyr(String ayr) {
            this.ayr = ayr;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public Integer getCupGroup() {
            return cupGroup;
        }

        public void setCupGroup(Integer cupGroup) {
            this.cupGroup = cupGroup;
        }

        public Integer getDraw() {
            return draw;
        }

        public void setDraw(Integer draw) {
            this.draw = draw;
        }

        public String getEu() {
            return eu;
        }

        public void setEu(String eu) {
            this.eu = eu;
        }

        public Integer getHasBooking() {
            return hasBooking;
        }

        public void setHasBooking(Integer hasBooking) {
            this.hasBooking = hasBooking;
        }

        public Integer getHc() {
            return hc;
        }

        public void setHc(Integer hc) {
            this.hc = hc;
        }

        public Integer getHhs() {
            return hhs;
        }

        public void setHhs(Integer hhs) {
            this.hhs = hhs;
        }

        public Integer getHomeTeamId() {
            return homeTeamId;
        }

        public void setHomeTeamId(Integer homeTeamId) {
            this.homeTeamId = homeTeamId;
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

        public String getHor() {
            return hor;
        }

        public void setHor(String hor) {
            this.hor = hor;
        }

        public Integer getHos() {
            return hos;
        }

        public void setHos(Integer hos) {
            this.hos = hos;
        }

        public Integer getHp() {
            return hp;
        }

        public void setHp(Integer hp) {
            this.hp = hp;
        }

        public Integer getHr() {
            return hr;
        }

        public void setHr(Integer hr) {
            this.hr = hr;
        }

        public Integer getHs() {
            return hs;
        }

        public void setHs(Integer hs) {
            this.hs = hs;
        }

        public Integer getHy() {
            return hy;
        }

        public void setHy(Integer hy) {
            this.hy = hy;
        }

        public Integer getIa() {
            return ia;
        }

        public void setIa(Integer ia) {
            this.ia = ia;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getIi() {
            return ii;
        }

        public void setIi(Integer ii) {
            this.ii = ii;
        }

        public Integer getIt() {
            return it;
        }

        public void setIt(Integer it) {
            this.it = it;
        }

        public Integer getLeagueId() {
            return leagueId;
        }

        public void setLeagueId(Integer leagueId) {
            this.leagueId = leagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public void setLeagueName(String leagueName) {
            this.leagueName = leagueName;
        }

        public Integer getLost() {
            return lost;
        }

        public void setLost(Integer lost) {
            this.lost = lost;
        }

        public Integer getMatchId() {
            return matchId;
        }

        public void setMatchId(Integer matchId) {
            this.matchId = matchId;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public Integer getMatchTimes() {
            return matchTimes;
        }

        public void setMatchTimes(Integer matchTimes) {
            this.matchTimes = matchTimes;
        }

        /**
         * Returns the map this object holds, not a copy, so puts or removes through it change this
         * match's odds; returns null when none were set.
         */
        public Map<Integer, IndexDataBean> getOdds() {
            return odds;
        }

        /**
         * Stores the caller's map reference; null is accepted and leaves getOdds returning null.
         */
        public void setOdds(Map<Integer, IndexDataBean> odds) {
            this.odds = odds;
        }

        public String getOfficialCode() {
            return officialCode;
        }

        public void setOfficialCode(String officialCode) {
            this.officialCode = officialCode;
        }

        public String getOt() {
            return ot;
        }

        public void setOt(String ot) {
            this.ot = ot;
        }

        public String getOu() {
            return ou;
        }

        public void setOu(String ou) {
            this.ou = ou;
        }

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }

        public Integer getRound() {
            return round;
        }

        public void setRound(Integer round) {
            this.round = round;
        }

        public Integer getSeasonId() {
            return seasonId;
        }

        public void setSeasonId(Integer seasonId) {
            this.seasonId = seasonId;
        }

        public Integer getSportId() {
            return sportId;
        }

        public void setSportId(Integer sportId) {
            this.sportId = sportId;
        }

        public Integer getStageId() {
            return stageId;
        }

        public void setStageId(Integer stageId) {
            this.stageId = stageId;
        }

        public Integer getStageMode() {
            return stageMode;
        }

        public void setStageMode(Integer stageMode) {
            this.stageMode = stageMode;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        /**
         * Returns the boxed value; switching on it or comparing it to an int unboxes it and throws
         * NullPointerException when state was never set.
         */
        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public Integer getWin() {
            return win;
        }

        public void setWin(Integer win) {
            this.win = win;
        }

        /**
         * Lists every field in declaration order; odds is appended through the map's own toString,
         * so its text depends on the map class and on IndexDataBean's toString, which this class
         * does not control.
         */
        @Override
        public String toString() {
            return "MatchResDTO{" +
                    "ac=" + ac +
                    ", ahs=" + ahs +
                    ", aos=" + aos +
                    ", ap=" + ap +
                    ", ar=" + ar +
                    ", as=" + as +
                    ", asia='" + asia + '\'' +
                    ", awayTeamId=" + awayTeamId +
                    ", awayTeamLogo='" + awayTeamLogo + '\'' +
                    ", awayTeamName='" + awayTeamName + '\'' +
                    ", ay=" + ay +
                    ", ayr='" + ayr + '\'' +
                    ", color='" + color + '\'' +
                    ", cupGroup=" + cupGroup +
                    ", draw=" + draw +
                    ", eu='" + eu + '\'' +
                    ", hasBooking=" + hasBooking +
                    ", hc=" + hc +
                    ", hhs=" + hhs +
                    ", homeTeamId=" + homeTeamId +
                    ", homeTeamLogo='" + homeTeamLogo + '\'' +
                    ", homeTeamName='" + homeTeamName + '\'' +
                    ", hor='" + hor + '\'' +
                    ", hos=" + hos +
                    ", hp=" + hp +
                    ", hr=" + hr +
                    ", hs=" + hs +
                    ", hy=" + hy +
                    ", ia=" + ia +
                    ", id=" + id +
                    ", ii=" + ii +
                    ", it=" + it +
                    ", leagueId=" + leagueId +
                    ", leagueName='" + leagueName + '\'' +
                    ", lost=" + lost +
                    ", matchId=" + matchId +
                    ", matchTime='" + matchTime + '\'' +
                    ", matchTimes=" + matchTimes +
                    ", odds=" + odds +
                    ", officialCode='" + officialCode + '\'' +
                    ", ot='" + ot + '\'' +
                    ", ou='" + ou + '\'' +
                    ", r='" + r + '\'' +
                    ", round=" + round +
                    ", seasonId=" + seasonId +
                    ", sportId=" + sportId +
                    ", stageId=" + stageId +
                    ", stageMode=" + stageMode +
                    ", stageName='" + stageName + '\'' +
                    ", state=" + state +
                    ", win=" + win +
                    '}';
        }
    }
}
