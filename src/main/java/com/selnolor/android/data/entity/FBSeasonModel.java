/*
 * Plain holder for one picker entry with getters and setters only; every field is an Integer or
 * String, so anything absent reads as null rather than 0.
 */
package com.selnolor.android.data.entity;

/**
 * One entry of the football schedule picker: a group (groupId, desc) or a round (roundId, name) of
 * the stage seasonName / stageId.
 */
public class FBSeasonModel {

    /**
     * An entry may carry groupId or roundId and leave the other null, so check the one in use for
     * null before unboxing it.
     */
    private Integer groupId;
    private String desc;
    private Integer roundId;
    private String name;
    /**
     * seasonName and stageId are stored separately, and nothing here keeps them in step.
     */
    private String seasonName;
    private Integer stageId;

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Integer getRoundId() {
        return roundId;
    }

    public void setRoundId(Integer roundId) {
        this.roundId = roundId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public Integer getStageId() {
        return stageId;
    }

    public void setStageId(Integer stageId) {
        this.stageId = stageId;
    }
}
