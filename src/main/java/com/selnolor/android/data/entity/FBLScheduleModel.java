/*
 * Holds one football schedule entry as a mutable bean of nullable wrapper fields, each private and
 * reached only through its own getter and setter, with no checks, defaults or derived values. Team
 * identity, league and stage placement, match timing and a map of IndexDataBean entries sit beside
 * many short-named numeric and text fields, and the class stores all of them exactly as given.
 * Because it implements Serializable, an instance can be passed whole through Java serialization,
 * and toString dumps every field in declaration order for logging.
 */
package com.selnolor.android.data.entity;

import com.selnolor.android.score.football.detail.indexnumber.entity.IndexDataBean;

import java.io.Serializable;
import java.util.Map;

/**
 * Every field is a boxed type, so any value never set stays null rather than zero or false;
 * unboxing one, as in int s = getState(), throws NullPointerException when it is unset.
 */
public class FBLScheduleModel implements Serializable {
    /**
     * Fields are declared in alphabetical order of name, which is also the order toString prints
     * them, so a new field keeps both in step if it is slotted in alphabetically.
     */
    private Integer ac;
    private Integer ahs;
    private Integer aos;
    private Integer ap;
    private Integer ar;
    private Integer as;
    private String asia;
    private Integer awayTeamId;
    private String awayTeamLogo;
    private String awayTeamName;
    private Integer ay;
    private String ayr;
    private String color;
    private Integer cupGroup;
    /**
     * draw, lost and win are separate fields; nothing here sums them or checks them against one
     * another.
     */
    private Integer draw;
    private String eu;
    /**
     * Held as an Integer rather than a Boolean, so a test on it must compare against a number and
     * handle null; the class gives no meaning to its values.
     */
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
     * id is a Long while matchId is an Integer; the two are independent and nothing here ties one
     * to the other.
     */
    private Long id;
    private Integer ii;
    private Integer it;
    private Integer leagueId;
    private String leagueName;
    private Integer lost;
    private Integer matchId;
    /**
     * matchTime (a String) and matchTimes (a Long) are stored separately, and setting one does not
     * update or parse the other.
     */
    private String matchTime;
    private Long matchTimes;
    /**
     * Keyed by Integer, and the reference is kept as passed in; a map given to setOdds stays
     * shared with the caller, and changes made through getOdds() are seen by this object.
     */
    private Map<Integer,IndexDataBean> odds;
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

    /**
     * Returns null until setId has been called, so callers comparing ids should use equals on the
     * Long rather than == or unboxing.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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

    /**
     * A null Long here throws on unboxing to long, so check for null before doing arithmetic on
     * it.
     */
    public Long getMatchTimes() {
        return matchTimes;
    }

    public void setMatchTimes(Long matchTimes) {
        this.matchTimes = matchTimes;
    }

    /**
     * Returns the stored map itself, not a copy; it is null when no odds were set, so callers
     * iterating it must check first.
     */
    public Map<Integer, IndexDataBean> getOdds() {
        return odds;
    }

    /**
     * Replaces the whole map without copying or merging; passing null clears it, and toString then
     * prints odds=null.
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
     * Returned as the stored Integer; comparing two states with == on the boxed values can fail
     * outside the small cached range, so use equals or unbox after a null check.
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

    @Override
    public String toString() {
        // Builds the dump by string concatenation: String fields are wrapped in single quotes and
        // numbers are not, so a null String prints quoted and a null number prints bare, e.g.
        // asia=null gives asia='null' while ac=null gives ac=null. odds is rendered through the
        // map's own toString, which calls toString on each IndexDataBean value.
        return "FBLScheduleModel{" +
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
