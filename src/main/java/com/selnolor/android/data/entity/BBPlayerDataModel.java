/*
 * Holds one basketball player's match statistics as a Serializable bean of nullable fields, with a
 * getter and setter for each and no other logic. Every numeric field is a boxed Integer, so a
 * missing value stays null. Code that auto-unboxes a getter result into an int throws
 * NullPointerException on such a value. toString lists all fields for logging.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;

/**
 * 篮球 球员比赛数据
 */
public class BBPlayerDataModel implements Serializable {

    /**
     * Ties these statistics to a player; nothing here requires it to be set.
     */
    private Integer playerId;
    private Integer duration;
    /**
     * Shooting stats come in scored/total pairs. The class does not check that scored is at most
     * total, and any percentage must be computed by the caller, guarding against a null or zero
     * total.
     */
    private Integer fieldGoalsScored;
    private Integer fieldGoalsTotal;
    private Integer threePointsScored;
    private Integer threePointsTotal;
    private Integer freeThrowsScored;
    private Integer freeThrowsTotal;
    private Integer offensiveRebounds;
    private Integer defensiveRebounds;
    /**
     * Stored separately from offensiveRebounds and defensiveRebounds. The setters do not keep it
     * equal to their sum, so the data must arrive consistent.
     */
    private Integer rebounds;
    private Integer assists;
    private Integer steals;
    private Integer blocks;
    private Integer turnovers;
    private Integer personFoul;
    /**
     * The only String statistic among Integer fields, so numeric use requires parsing.
     */
    private String contribution;
    /**
     * Kept as its own field rather than derived from the shooting pairs, so it can disagree with
     * them if the incoming data does.
     */
    private Integer points;
    /**
     * isPlay, isField and isSubstitute are Integer values with no allowed range defined here, and
     * each may be null like every other field.
     */
    private Integer isPlay;
    private Integer isField;
    private Integer isSubstitute;

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getFieldGoalsScored() {
        return fieldGoalsScored;
    }

    public void setFieldGoalsScored(Integer fieldGoalsScored) {
        this.fieldGoalsScored = fieldGoalsScored;
    }

    public Integer getFieldGoalsTotal() {
        return fieldGoalsTotal;
    }

    public void setFieldGoalsTotal(Integer fieldGoalsTotal) {
        this.fieldGoalsTotal = fieldGoalsTotal;
    }

    public Integer getThreePointsScored() {
        return threePointsScored;
    }

    public void setThreePointsScored(Integer threePointsScored) {
        this.threePointsScored = threePointsScored;
    }

    public Integer getThreePointsTotal() {
        return threePointsTotal;
    }

    public void setThreePointsTotal(Integer threePointsTotal) {
        this.threePointsTotal = threePointsTotal;
    }

    public Integer getFreeThrowsScored() {
        return freeThrowsScored;
    }

    public void setFreeThrowsScored(Integer freeThrowsScored) {
        this.freeThrowsScored = freeThrowsScored;
    }

    public Integer getFreeThrowsTotal() {
        return freeThrowsTotal;
    }

    public void setFreeThrowsTotal(Integer freeThrowsTotal) {
        this.freeThrowsTotal = freeThrowsTotal;
    }

    public Integer getOffensiveRebounds() {
        return offensiveRebounds;
    }

    public void setOffensiveRebounds(Integer offensiveRebounds) {
        this.offensiveRebounds = offensiveRebounds;
    }

    public Integer getDefensiveRebounds() {
        return defensiveRebounds;
    }

    public void setDefensiveRebounds(Integer defensiveRebounds) {
        this.defensiveRebounds = defensiveRebounds;
    }

    public Integer getRebounds() {
        return rebounds;
    }

    public void setRebounds(Integer rebounds) {
        this.rebounds = rebounds;
    }

    public Integer getAssists() {
        return assists;
    }

    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    public Integer getSteals() {
        return steals;
    }

    public void setSteals(Integer steals) {
        this.steals = steals;
    }

    public Integer getBlocks() {
        return blocks;
    }

    public void setBlocks(Integer blocks) {
        this.blocks = blocks;
    }

    public Integer getTurnovers() {
        return turnovers;
    }

    public void setTurnovers(Integer turnovers) {
        this.turnovers = turnovers;
    }

    public Integer getPersonFoul() {
        return personFoul;
    }

    public void setPersonFoul(Integer personFoul) {
        this.personFoul = personFoul;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Integer getIsPlay() {
        return isPlay;
    }

    public void setIsPlay(Integer isPlay) {
        this.isPlay = isPlay;
    }

    public Integer getIsField() {
        return isField;
    }

    public void setIsField(Integer isField) {
        this.isField = isField;
    }

    public Integer getIsSubstitute() {
        return isSubstitute;
    }

    public void setIsSubstitute(Integer isSubstitute) {
        this.isSubstitute = isSubstitute;
    }

    @Override
    public String toString() {
        // Uses string concatenation, so null fields print as null. Only contribution is wrapped in
        // quotes, which marks the one String field apart from the numbers.
        return "BBPlayerDataModel{" +
                "playerId=" + playerId +
                ", duration=" + duration +
                ", fieldGoalsScored=" + fieldGoalsScored +
                ", fieldGoalsTotal=" + fieldGoalsTotal +
                ", threePointsScored=" + threePointsScored +
                ", threePointsTotal=" + threePointsTotal +
                ", freeThrowsScored=" + freeThrowsScored +
                ", freeThrowsTotal=" + freeThrowsTotal +
                ", offensiveRebounds=" + offensiveRebounds +
                ", defensiveRebounds=" + defensiveRebounds +
                ", rebounds=" + rebounds +
                ", assists=" + assists +
                ", steals=" + steals +
                ", blocks=" + blocks +
                ", turnovers=" + turnovers +
                ", personFoul=" + personFoul +
                ", contribution='" + contribution + '\'' +
                ", points=" + points +
                ", isPlay=" + isPlay +
                ", isField=" + isField +
                ", isSubstitute=" + isSubstitute +
                '}';
    }
}
