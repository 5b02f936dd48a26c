/*
 * Groups a list of LineupRes.DataBean.PlayerIncidentsBean with a boolean expand flag, so one
 * object stands for a whole collapsible group. The flag starts false and the list starts null
 * until set.
 */
package com.selnolor.android.score.football.detail.data.entity;

import java.util.List;

/**
 * The events section of the line-up list.
 */
public class PlayerIncidentMainBean {
    private boolean expand;
    private List<LineupRes.DataBean.PlayerIncidentsBean> incidentsBeanList;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public List<LineupRes.DataBean.PlayerIncidentsBean> getIncidentsBeanList() {
        return incidentsBeanList;
    }

    public void setIncidentsBeanList(List<LineupRes.DataBean.PlayerIncidentsBean> incidentsBeanList) {
        this.incidentsBeanList = incidentsBeanList;
    }

}
