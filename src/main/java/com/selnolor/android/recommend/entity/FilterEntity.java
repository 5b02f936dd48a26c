package com.selnolor.android.recommend.entity;

import java.util.List;

/**
 * What the plan list is filtered and sorted by: tab, play method (0 for all), sort and leagues.
 */
public class FilterEntity {

    private int tab;
    private int playMethod;
    private int sort;
    private List<Integer> leagueIds;

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public int getPlayMethod() {
        return playMethod;
    }

    public void setPlayMethod(int playMethod) {
        this.playMethod = playMethod;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<Integer> getLeagueIds() {
        return leagueIds;
    }

    public void setLeagueIds(List<Integer> leagueIds) {
        this.leagueIds = leagueIds;
    }
}
