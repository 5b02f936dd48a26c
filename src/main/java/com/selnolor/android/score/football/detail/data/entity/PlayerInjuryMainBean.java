/*
 * Groups a list of LineupRes.DataBean.PlayerInjuryInfo with a boolean expand flag for one
 * collapsible group. The flag starts false and the list null until their setters run.
 */
package com.selnolor.android.score.football.detail.data.entity;

import java.util.List;

/**
 * The injuries section of the line-up list.
 */
public class PlayerInjuryMainBean {
    private boolean expand;
    private List<LineupRes.DataBean.PlayerInjuryInfo> injuryInfoList;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<LineupRes.DataBean.PlayerInjuryInfo> getInjuryInfoList() {
        return injuryInfoList;
    }

    public void setInjuryInfoList(List<LineupRes.DataBean.PlayerInjuryInfo> injuryInfoList) {
        this.injuryInfoList = injuryInfoList;
    }

}
