package com.selnolor.android.score.football.entity;

import java.util.List;
import com.selnolor.android.score.football.detail.indexnumber.entity.IndexDataBean;

import java.util.Map;

/**
 * The data of the football live list in the index score / corner models: rows with odds, flat or grouped by league.
 */
public class FbScoreMatchRes {
    private List<ImdlScoreCorner> matchs;
    private List<LeagueMatchScoreBean> leagueMatch;
    private Map<Integer, Map<Integer, IndexDataBean>> odds;

    public List<ImdlScoreCorner> getMatchs() {
        return matchs;
    }

    public void setMatchs(List<ImdlScoreCorner> matchs) {
        this.matchs = matchs;
    }

    public List<LeagueMatchScoreBean> getLeagueMatch() {
        return leagueMatch;
    }

    public void setLeagueMatch(List<LeagueMatchScoreBean> leagueMatch) {
        this.leagueMatch = leagueMatch;
    }

    public Map<Integer, Map<Integer, IndexDataBean>> getOdds() {
        return odds;
    }

    public void setOdds(Map<Integer, Map<Integer, IndexDataBean>> odds) {
        this.odds = odds;
    }

}
