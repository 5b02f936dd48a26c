/*
 * Holder of sixteen int counters in home/away pairs, one pair per figure, so each statistic can be
 * shown as home against away. It has no logic and computes no totals or shares.
 */
package com.selnolor.android.live.entity;

/**
 * Both teams' figures of a football match: attacks, dangerous attacks, possession, corners, cards,
 * shots on and off target.
 */
public class MatchStatisticBean {

    /**
     * Each figure is split into a home int and an away int, and both read 0 when never set.
     */
    private int homeAttack;
    private int awayAttack;
    /**
     * Dangerous attacks have their own pair beside attacks; they are not derived from them.
     */
    private int homeDangerousAttack;
    private int awayDangerousAttack;
    /**
     * Possession is stored as two separate ints, and nothing here checks that they add up to any
     * total.
     */
    private int homeControl;
    private int awayControl;
    /**
     * Any home share is computed by the reader. For example, 6 and 2 corners give 6 / 8 = 0.75,
     * and the reader must handle both sides being 0.
     */
    private int homeCorner;
    private int awayCorner;
    /**
     * Red and yellow cards are counted in separate pairs, so a side's card total means adding
     * them, e.g. 1 red + 3 yellow = 4.
     */
    private int homeRed;
    private int awayRed;
    private int homeYellow;
    private int awayYellow;
    /**
     * Shots on target and missed shots are separate pairs, so a side's total shots is shot plus
     * missShot, e.g. 4 + 7 = 11.
     */
    private int homeShot;
    private int awayShot;
    private int homeMissShot;
    private int awayMissShot;

    /**
     * Getters and setters pass the int through as is, with no range check, so negative values are
     * kept.
     */
    public int getHomeAttack() {
        return homeAttack;
    }

    public void setHomeAttack(int homeAttack) {
        this.homeAttack = homeAttack;
    }

    public int getAwayAttack() {
        return awayAttack;
    }

    public void setAwayAttack(int awayAttack) {
        this.awayAttack = awayAttack;
    }

    public int getHomeDangerousAttack() {
        return homeDangerousAttack;
    }

    public void setHomeDangerousAttack(int homeDangerousAttack) {
        this.homeDangerousAttack = homeDangerousAttack;
    }

    public int getAwayDangerousAttack() {
        return awayDangerousAttack;
    }

    public void setAwayDangerousAttack(int awayDangerousAttack) {
        this.awayDangerousAttack = awayDangerousAttack;
    }

    public int getHomeControl() {
        return homeControl;
    }

    public void setHomeControl(int homeControl) {
        this.homeControl = homeControl;
    }

    public int getAwayControl() {
        return awayControl;
    }

    public void setAwayControl(int awayControl) {
        this.awayControl = awayControl;
    }

    public int getHomeCorner() {
        return homeCorner;
    }

    public void setHomeCorner(int homeCorner) {
        this.homeCorner = homeCorner;
    }

    public int getAwayCorner() {
        return awayCorner;
    }

    public void setAwayCorner(int awayCorner) {
        this.awayCorner = awayCorner;
    }

    public int getHomeRed() {
        return homeRed;
    }

    public void setHomeRed(int homeRed) {
        this.homeRed = homeRed;
    }

    public int getAwayRed() {
        return awayRed;
    }

    public void setAwayRed(int awayRed) {
        this.awayRed = awayRed;
    }

    public int getHomeYellow() {
        return homeYellow;
    }

    public void setHomeYellow(int homeYellow) {
        this.homeYellow = homeYellow;
    }

    public int getAwayYellow() {
        return awayYellow;
    }

    public void setAwayYellow(int awayYellow) {
        this.awayYellow = awayYellow;
    }

    public int getHomeShot() {
        return homeShot;
    }

    public void setHomeShot(int homeShot) {
        this.homeShot = homeShot;
    }

    public int getAwayShot() {
        return awayShot;
    }

    public void setAwayShot(int awayShot) {
        this.awayShot = awayShot;
    }

    public int getHomeMissShot() {
        return homeMissShot;
    }

    public void setHomeMissShot(int homeMissShot) {
        this.homeMissShot = homeMissShot;
    }

    public int getAwayMissShot() {
        return awayMissShot;
    }

    public void setAwayMissShot(int awayMissShot) {
        this.awayMissShot = awayMissShot;
    }
}
