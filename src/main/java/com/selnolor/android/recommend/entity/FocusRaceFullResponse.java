/*
 * Holds the recommend home payload: the FocusRace match list, two LeagueBean lists for league
 * ordering and the filter panel, and the server time, each behind a plain getter and setter.
 */
package com.selnolor.android.recommend.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

import java.util.List;

/**
 * 推荐 首页数据格式
 */
public class FocusRaceFullResponse extends BaseExtBean {
    /**
     * matches, fives and filter stay null until set, so callers should check them before
     * iterating.
     */
    private List<FocusRace> matches;
    /**
     * 联赛排序
     */
    private List<LeagueBean> fives;
    /**
     * 过滤面板的数据，库里查全量联赛的数据 (过滤面板)
     */
    private List<LeagueBean> filter;

    /** 服务器时间 */
    private long serverTime;


    public List<FocusRace> getMatches() {
        return matches;
    }

    public void setMatches(List<FocusRace> matches) {
        this.matches = matches;
    }


    public List<LeagueBean> getFives() {
        return fives;
    }

    public void setFives(List<LeagueBean> fives) {
        this.fives = fives;
    }


    public List<LeagueBean> getFilter() {
        return filter;
    }

    public void setFilter(List<LeagueBean> filter) {
        this.filter = filter;
    }

    /**
     * Returns 0 when never set, since serverTime is a primitive long.
     */
    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }


}
