package com.selnolor.android.score.select.entity;

import java.util.List;

/**
 * A country of the league filter: its leagues and their match count; state is the row's tick (Const.SELECT_TRUE / SELECT_FALSE).
 */
public class FilterCountryData {
    private String countryName;
    private int count;
    private List<Integer> leagueIds;
    private String state;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Integer> getLeagueIds() {
        return leagueIds;
    }

    public void setLeagueIds(List<Integer> leagueIds) {
        this.leagueIds = leagueIds;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

}
