/*
 * Models one entry of the recommend match list: league and team names and logos, scores, state
 * codes, schedule times, a recommendation count and a map of ZhiBean entries keyed by String. All
 * fields are read and written through plain accessors with no validation. toString prints all 21
 * fields but reduces the map to its size.
 */
package com.selnolor.android.recommend.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

import java.util.Map;

@SuppressWarnings("ALL")
public class FocusRace extends BaseExtBean {

    /**
     * id and matchId are separate longs, and nothing here ties one to the other.
     */
    private long id;
    private long matchId;
    private int leagueId;
    private int matchType;
    /**
     * status and matchState are two independent int codes, and both read 0 when never set.
     */
    private int status;
    private String leagueName;
    private String home;
    private String homeLogo;
    private String away;
    private String awayLogo;

    private int matchState;
    /**
     * Scores default to 0, so an unset score reads the same as a real 0.
     */
    private int homeScore;
    private int awayScore;
    private int awayHalfScore;


    private String firstLetter;

    private int recNum;
    private int leagueLevel;
    /**
     * The map is stored and returned as given, possibly null, so iterate only after a null check.
     */
    private Map<String, ZhiBean> zhi;
    /**
     * matchTime and saleEndTime are raw longs; this class does no time conversion or comparison.
     */
    private long matchTime;
    private long saleEndTime;
    /**
     * Kept as the string received; nothing here parses it.
     */
    private String color;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getHome() {
        return home;
    }

    public void setHomeLogo(String homeLogo) {
        this.homeLogo = homeLogo;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public String getAway() {
        return away;
    }

    public void setAwayLogo(String awayLogo) {
        this.awayLogo = awayLogo;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public void setLeagueLevel(int leagueLevel) {
        this.leagueLevel = leagueLevel;
    }

    public int getLeagueLevel() {
        return leagueLevel;
    }

    public void setZhi(Map<String, ZhiBean> zhi) {
        this.zhi = zhi;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this entry.
     */
    public Map<String, ZhiBean> getZhi() {
        return zhi;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setSaleEndTime(long saleEndTime) {
        this.saleEndTime = saleEndTime;
    }

    public long getSaleEndTime() {
        return saleEndTime;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setMatchState(int matchState) {
        this.matchState = matchState;
    }

    public int getMatchState() {
        return matchState;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayHalfScore(int awayHalfScore) {
        this.awayHalfScore = awayHalfScore;
    }

    public int getAwayHalfScore() {
        return awayHalfScore;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setRecNum(int recNum) {
        this.recNum = recNum;
    }

    public int getRecNum() {
        return recNum;
    }

    @Override
    public String toString() {
        // Prints zhi as its size rather than its entries, using 0 when it is null; a map of three
        // entries gives zhi=3. String fields print inside single quotes, so a null team name shows
        // as 'null'.
        return "FocusRace{" +
                "id=" + id +
                ", matchId=" + matchId +
                ", leagueId=" + leagueId +
                ", matchType=" + matchType +
                ", status=" + status +
                ", leagueName='" + leagueName + '\'' +
                ", home='" + home + '\'' +
                ", homeLogo='" + homeLogo + '\'' +
                ", away='" + away + '\'' +
                ", awayLogo='" + awayLogo + '\'' +
                ", leagueLevel=" + leagueLevel +
                ", zhi=" + (zhi == null ? 0 : zhi.size()) +
                ", matchTime=" + matchTime +
                ", saleEndTime=" + saleEndTime +
                ", color='" + color + '\'' +
                ", matchState=" + matchState +
                ", homeScore=" + homeScore +
                ", awayScore=" + awayScore +
                ", awayHalfScore=" + awayHalfScore +
                ", firstLetter='" + firstLetter + '\'' +
                ", recNum=" + recNum +
                '}';
    }
}
