package com.selnolor.android.competition.entity;

import com.selnolor.android.data.entity.FBLScheduleModel;

import java.io.Serializable;
import java.util.List;

/**
 * One tie of a cup's schedule: the matches played in it.
 */
public class FBLCupScheduleModel implements Serializable {

    private List<FBLScheduleModel> matchs;

    public List<FBLScheduleModel> getMatchs() {
        return matchs;
    }

    public void setMatchs(List<FBLScheduleModel> matchs) {
        this.matchs = matchs;
    }
}
