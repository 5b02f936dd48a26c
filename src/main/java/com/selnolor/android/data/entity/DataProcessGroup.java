/*
 * Holds one display row built from paired top and bottom entries (names, icons, full scores and
 * half scores), plus a group name, a date, a time, a status code and two layout strings. Each
 * field is a plain mutable value that is read and written through its own getter and setter.
 * Nothing is checked, converted or derived, so whatever a caller stores comes back unchanged.
 */
package com.selnolor.android.data.entity;

public class DataProcessGroup {

    /**
     * The two layout fields are kept as strings. Nothing in this class reads them or ties them to
     * the score fields, so any link between them lives in the calling code.
     */
    private String layout_score;
    private String layout_halfScore;
    private String icon_top;
    private String icon_bottom;
    private String groupName;
    private String date;
    private String time;
    private String name_top;
    private String name_bottom;
    /**
     * Status is the only primitive field, so an unset status reads as 0 while every other field
     * reads as null until it is set.
     */
    private int status;
    /**
     * Scores are stored as text, so a caller that compares or adds them must parse them first. The
     * setters do no numeric check.
     */
    private String score_top;
    private String score_bottom;
    private String halfScore_top;
    private String halfScore_bottom;

    public String getLayout_score() {
        return layout_score;
    }

    public void setLayout_score(String layout_score) {
        this.layout_score = layout_score;
    }

    public String getLayout_halfScore() {
        return layout_halfScore;
    }

    public void setLayout_halfScore(String layout_halfScore) {
        this.layout_halfScore = layout_halfScore;
    }

    public String getIcon_top() {
        return icon_top;
    }

    public void setIcon_top(String icon_top) {
        this.icon_top = icon_top;
    }

    public String getIcon_bottom() {
        return icon_bottom;
    }

    public void setIcon_bottom(String icon_bottom) {
        this.icon_bottom = icon_bottom;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName_top() {
        return name_top;
    }

    public void setName_top(String name_top) {
        this.name_top = name_top;
    }

    public String getName_bottom() {
        return name_bottom;
    }

    public void setName_bottom(String name_bottom) {
        this.name_bottom = name_bottom;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getScore_top() {
        return score_top;
    }

    public void setScore_top(String score_top) {
        this.score_top = score_top;
    }

    public String getScore_bottom() {
        return score_bottom;
    }

    public void setScore_bottom(String score_bottom) {
        this.score_bottom = score_bottom;
    }

    public String getHalfScore_top() {
        return halfScore_top;
    }

    public void setHalfScore_top(String halfScore_top) {
        this.halfScore_top = halfScore_top;
    }

    public String getHalfScore_bottom() {
        return halfScore_bottom;
    }

    public void setHalfScore_bottom(String halfScore_bottom) {
        this.halfScore_bottom = halfScore_bottom;
    }
}
