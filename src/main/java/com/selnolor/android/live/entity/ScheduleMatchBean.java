/*
 * Pairs a match id with a TeamMatchBean. The two-argument constructor sets both fields, while the
 * no-argument one leaves matchId at 0 and teamMatchBean null until the setters run.
 */
package com.selnolor.android.live.entity;

import com.selnolor.android.commom.entity.BaseExtBean;
import com.selnolor.android.score.TeamMatchBean;

public class ScheduleMatchBean extends BaseExtBean {
    private long matchId;
    private TeamMatchBean teamMatchBean;

    public ScheduleMatchBean() {
    }

    public ScheduleMatchBean(long matchId, TeamMatchBean teamMatchBean) {
        this.matchId = matchId;
        this.teamMatchBean = teamMatchBean;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public TeamMatchBean getTeamMatchBean() {
        return teamMatchBean;
    }

    public void setTeamMatchBean(TeamMatchBean teamMatchBean) {
        this.teamMatchBean = teamMatchBean;
    }
}
