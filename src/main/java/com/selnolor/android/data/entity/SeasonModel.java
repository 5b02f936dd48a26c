package com.selnolor.android.data.entity;

/**
 * One entry of the basketball schedule picker: a stage (name, stageId) or a month of a match
 * type.
 */
public class SeasonModel {

    private Integer matchType;
    private String name;
    private Integer stageId;
    private String month;

    public Integer getMatchType() {
        return matchType;
    }

    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getStageId() {
        return stageId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
