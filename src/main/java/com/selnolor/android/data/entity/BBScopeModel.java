/*
 * Describes one tab of a basketball standings table: a scope id and name, whether conferences
 * apply, the conference names, and the team rows, whose type is BBScoreModel.RankListDTO.
 */
package com.selnolor.android.data.entity;

import java.util.List;

/**
 * One scope tab of a basketball standings table, with its conferences and team rows.
 */
public class BBScopeModel {

    private Integer scope;
    private String scopeName;
    /**
     * hasConference is a boxed Integer, so unboxing it, as in getHasConference() == 1, throws
     * NullPointerException when it was never set.
     */
    private Integer hasConference;
    /**
     * This list is null when unset, and nothing here links its entries to the rows in rankList.
     */
    private List<String> conferenceList;
    private List<BBScoreModel.RankListDTO> rankList;

    public Integer getScope() {
        return scope;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public String getScopeName() {
        return scopeName;
    }

    public void setScopeName(String scopeName) {
        this.scopeName = scopeName;
    }

    public Integer getHasConference() {
        return hasConference;
    }

    public void setHasConference(Integer hasConference) {
        this.hasConference = hasConference;
    }

    public List<String> getConferenceList() {
        return conferenceList;
    }

    public void setConferenceList(List<String> conferenceList) {
        this.conferenceList = conferenceList;
    }

    public List<BBScoreModel.RankListDTO> getRankList() {
        return rankList;
    }

    public void setRankList(List<BBScoreModel.RankListDTO> rankList) {
        this.rankList = rankList;
    }
}
