/*
 * Holds the basic profile and figures of one team: names in several languages, venue, city,
 * manager, match and goal counts, a recent status list and years. Every field is a private value
 * with a plain getter and setter, and nothing is computed or checked on the way in or out. Numbers
 * are boxed Integers and lists are stored by reference, so a missing value stays null rather than
 * zero. toString prints the whole state for logging.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no serialVersionUID, so Java derives one from the class shape.
 * Adding, removing or retyping a field changes that value, and older serialized copies then fail
 * to load. The list fields serialize only if the list objects put in them are themselves
 * serializable.
 */
public class TeamBasicResponse implements Serializable {
    /**
     * Integer rather than int throughout, so an absent count stays null and stays distinct from a
     * real 0.
     */
    private Integer awayNum;

    private Integer bigDrawNum;

    private Integer bigNum;

    private Integer capacity;

    private String city;

    private String countryLogo;

    private String currency;

    /**
     * Kept apart from drawNum; no code here keeps the two in step, so setting one leaves the other
     * unchanged.
     */
    private Integer draw;

    private Integer drawNum;

    private Integer foreignPlayers;

    /**
     * The founding time stays as raw text; nothing here parses or checks its format.
     */
    private String foundTime;

    private Integer goals;

    private Integer goalsAgainst;

    /**
     * Held as an Integer, not a boolean; the shown code gives no meaning to particular values, so
     * callers must compare the number.
     */
    private Integer hasAttention;

    private Integer homeDrawNum;

    private Integer homeNum;

    private Integer id;

    private String injury;

    private String intro;

    /**
     * Stored as an Integer rather than a boolean; unboxing it into an int while it is null throws
     * NullPointerException.
     */
    private Integer isNational;

    private String leagueName;

    private String logo;

    private Integer loss;

    private Integer lostNum;

    private String managerNameZh;

    /**
     * Bounded by Integer.MAX_VALUE, 2,147,483,647; a wider value cannot be held here.
     */
    private Integer marketValue;

    private Integer matchEndNum;

    private Integer matchNum;

    private Integer nationalPlayers;

    private String officialWebsite;

    private Integer rank;

    /**
     * The list passed in is kept as is, and its element order is whatever the caller supplied.
     */
    private List<Integer> recentStatus;

    private Integer smallNum;

    private Integer source;

    private String teamName;

    private String teamNameEn;

    private Integer totalPlayers;

    /**
     * Each venue name variant is independent: a null in one is never filled from another.
     */
    private String venueNameEn;

    private String venueNameZh;

    private String venueNameZht;

    private Integer winNum;

    /**
     * Stored separately from winNum, with the same lack of linkage as draw and drawNum.
     */
    private Integer won;

    /**
     * The list of years is held by reference, like recentStatus.
     */
    private List<String> years;

    /**
     * Returns null if never set; assigning the result to an int, as in int n = getAwayNum(), then
     * throws NullPointerException.
     */
    public Integer getAwayNum() {
        return this.awayNum;
    }

    public void setAwayNum(Integer awayNum) {
        this.awayNum = awayNum;
    }

    public Integer getBigDrawNum() {
        return this.bigDrawNum;
    }

    public void setBigDrawNum(Integer bigDrawNum) {
        this.bigDrawNum = bigDrawNum;
    }

    public Integer getBigNum() {
        return this.bigNum;
    }

    public void setBigNum(Integer bigNum) {
        this.bigNum = bigNum;
    }

    public Integer getCapacity() {
        return this.capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryLogo() {
        return this.countryLogo;
    }

    public void setCountryLogo(String countryLogo) {
        this.countryLogo = countryLogo;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getDraw() {
        return this.draw;
    }

    public void setDraw(Integer draw) {
        this.draw = draw;
    }

    public Integer getDrawNum() {
        return this.drawNum;
    }

    public void setDrawNum(Integer drawNum) {
        this.drawNum = drawNum;
    }

    public Integer getForeignPlayers() {
        return this.foreignPlayers;
    }

    public void setForeignPlayers(Integer foreignPlayers) {
        this.foreignPlayers = foreignPlayers;
    }

    public String getFoundTime() {
        return this.foundTime;
    }

    public void setFoundTime(String foundTime) {
        this.foundTime = foundTime;
    }

    public Integer getGoals() {
        return this.goals;
    }

    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    public Integer getGoalsAgainst() {
        return this.goalsAgainst;
    }

    public void setGoalsAgainst(Integer goalsAgainst) {
        this.goalsAgainst = goalsAgainst;
    }

    public Integer getHasAttention() {
        return this.hasAttention;
    }

    public void setHasAttention(Integer hasAttention) {
        this.hasAttention = hasAttention;
    }

    public Integer getHomeDrawNum() {
        return this.homeDrawNum;
    }

    public void setHomeDrawNum(Integer homeDrawNum) {
        this.homeDrawNum = homeDrawNum;
    }

    public Integer getHomeNum() {
        return this.homeNum;
    }

    public void setHomeNum(Integer homeNum) {
        this.homeNum = homeNum;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInjury() {
        return this.injury;
    }

    public void setInjury(String injury) {
        this.injury = injury;
    }

    public String getIntro() {
        return this.intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Integer getIsNational() {
        return this.isNational;
    }

    public void setIsNational(Integer isNational) {
        this.isNational = isNational;
    }

    public String getLeagueName() {
        return this.leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Integer getLoss() {
        return this.loss;
    }

    public void setLoss(Integer loss) {
        this.loss = loss;
    }

    public Integer getLostNum() {
        return this.lostNum;
    }

    public void setLostNum(Integer lostNum) {
        this.lostNum = lostNum;
    }

    public String getManagerNameZh() {
        return this.managerNameZh;
    }

    public void setManagerNameZh(String managerNameZh) {
        this.managerNameZh = managerNameZh;
    }

    public Integer getMarketValue() {
        return this.marketValue;
    }

    public void setMarketValue(Integer marketValue) {
        this.marketValue = marketValue;
    }

    /**
     * matchEndNum and matchNum are separate counts; nothing here derives one from the other.
     */
    public Integer getMatchEndNum() {
        return this.matchEndNum;
    }

    public void setMatchEndNum(Integer matchEndNum) {
        this.matchEndNum = matchEndNum;
    }

    public Integer getMatchNum() {
        return this.matchNum;
    }

    public void setMatchNum(Integer matchNum) {
        this.matchNum = matchNum;
    }

    public Integer getNationalPlayers() {
        return this.nationalPlayers;
    }

    public void setNationalPlayers(Integer nationalPlayers) {
        this.nationalPlayers = nationalPlayers;
    }

    public String getOfficialWebsite() {
        return this.officialWebsite;
    }

    public void setOfficialWebsite(String officialWebsite) {
        this.officialWebsite = officialWebsite;
    }

    public Integer getRank() {
        return this.rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object's state.
     */
    public List<Integer> getRecentStatus() {
        return this.recentStatus;
    }

    /**
     * Stores the caller's list reference; later changes by the caller show through getRecentStatus
     * and toString.
     */
    public void setRecentStatus(List<Integer> recentStatus) {
        this.recentStatus = recentStatus;
    }

    public Integer getSmallNum() {
        return this.smallNum;
    }

    public void setSmallNum(Integer smallNum) {
        this.smallNum = smallNum;
    }

    public Integer getSource() {
        return this.source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public String getTeamName() {
        return this.teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamNameEn() {
        return this.teamNameEn;
    }

    public void setTeamNameEn(String teamNameEn) {
        this.teamNameEn = teamNameEn;
    }

    public Integer getTotalPlayers() {
        return this.totalPlayers;
    }

    public void setTotalPlayers(Integer totalPlayers) {
        this.totalPlayers = totalPlayers;
    }

    public String getVenueNameEn() {
        return this.venueNameEn;
    }

    public void setVenueNameEn(String venueNameEn) {
        this.venueNameEn = venueNameEn;
    }

    public String getVenueNameZh() {
        return this.venueNameZh;
    }

    public void setVenueNameZh(String venueNameZh) {
        this.venueNameZh = venueNameZh;
    }

    public String getVenueNameZht() {
        return this.venueNameZht;
    }

    public void setVenueNameZht(String venueNameZht) {
        this.venueNameZht = venueNameZht;
    }

    public Integer getWinNum() {
        return this.winNum;
    }

    public void setWinNum(Integer winNum) {
        this.winNum = winNum;
    }

    public Integer getWon() {
        return this.won;
    }

    public void setWon(Integer won) {
        this.won = won;
    }

    public List<String> getYears() {
        return this.years;
    }

    /**
     * Stores the given list by reference, as setRecentStatus does.
     */
    public void setYears(List<String> years) {
        this.years = years;
    }

    /**
     * Lists all 43 fields in declaration order, wrapping String values in single quotes and
     * printing numbers and lists bare. A null String shows as 'null' in quotes, a null Integer or
     * list as null, and a list uses List.toString. So city "Rome" with recentStatus [1, 0] prints
     * city='Rome' and recentStatus=[1, 0].
     */
    public String toString() {
        return "TeamBasicResponse{awayNum=" + this.awayNum + ", bigDrawNum=" + this.bigDrawNum + ", bigNum=" + this.bigNum + ", capacity=" + this.capacity + ", city='" + this.city + '\'' + ", countryLogo='" + this.countryLogo + '\'' + ", currency='" + this.currency + '\'' + ", draw=" + this.draw + ", drawNum=" + this.drawNum + ", foreignPlayers=" + this.foreignPlayers + ", foundTime='" + this.foundTime + '\'' + ", goals=" + this.goals + ", goalsAgainst=" + this.goalsAgainst + ", hasAttention=" + this.hasAttention + ", homeDrawNum=" + this.homeDrawNum + ", homeNum=" + this.homeNum + ", id=" + this.id + ", injury='" + this.injury + '\'' + ", intro='" + this.intro + '\'' + ", isNational=" + this.isNational + ", leagueName='" + this.leagueName + '\'' + ", logo='" + this.logo + '\'' + ", loss=" + this.loss + ", lostNum=" + this.lostNum + ", managerNameZh='" + this.managerNameZh + '\'' + ", marketValue=" + this.marketValue + ", matchEndNum=" + this.matchEndNum + ", matchNum=" + this.matchNum + ", nationalPlayers=" + this.nationalPlayers + ", officialWebsite='" + this.officialWebsite + '\'' + ", rank=" + this.rank + ", recentStatus=" + this.recentStatus + ", smallNum=" + this.smallNum + ", source=" + this.source + ", teamName='" + this.teamName + '\'' + ", teamNameEn='" + this.teamNameEn + '\'' + ", totalPlayers=" + this.totalPlayers + ", venueNameEn='" + this.venueNameEn + '\'' + ", venueNameZh='" + this.venueNameZh + '\'' + ", venueNameZht='" + this.venueNameZht + '\'' + ", winNum=" + this.winNum + ", won=" + this.won + ", years=" + this.years + '}';
    }
}
