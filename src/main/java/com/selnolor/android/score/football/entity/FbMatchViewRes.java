package com.selnolor.android.score.football.entity;

import java.util.List;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexDataBean;

import java.util.Map;

/**
 * The data of the football live list: the matches (flat, or grouped by league in league mode), the leagues by id, the odds by match id then odds type, and the server's time.
 */
public class FbMatchViewRes {
    private List<Imdl> matchs;
    private List<LeagueMatchBean> leagueMatch;
    private Map<Integer, FbLeagueViewRes> league;
    private Map<Integer, Map<Integer, IndexDataBean>> odds;
    private long serverTime;

    public List<Imdl> getMatchs() {
        return matchs;
    }

    public void setMatchs(List<Imdl> matchs) {
        this.matchs = matchs;
    }

    public List<LeagueMatchBean> getLeagueMatch() {
        return leagueMatch;
    }

    public void setLeagueMatch(List<LeagueMatchBean> leagueMatch) {
        this.leagueMatch = leagueMatch;
    }

    public Map<Integer, FbLeagueViewRes> getLeague() {
        return league;
    }

    public void setLeague(Map<Integer, FbLeagueViewRes> league) {
        this.league = league;
    }

    public Map<Integer, Map<Integer, IndexDataBean>> getOdds() {
        return odds;
    }

    public void setOdds(Map<Integer, Map<Integer, IndexDataBean>> odds) {
        this.odds = odds;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

}
