/*
 * Holds one knockout match row with a left and a right team, each given as a logo and a name, plus
 * the time, the full and half-time scores, and an int state.
 */
package com.selnolor.android.data.entity;

/**
 * One knockout match row: both teams, the time and the score.
 */
public class CompTypeChild {

    /**
     * The fields use underscores, and their accessors keep them, as in getLogo_left, so renaming a
     * field means renaming its getter and setter too.
     */
    private String logo_left;
    private String name_left;
    private String logo_right;
    private String name_right;
    /**
     * dateTime, score and halfScore are all text and are not formatted here; state defaults to 0.
     */
    private String dateTime;
    private String score;
    private String halfScore;
    private int state;

    public String getLogo_left() {
        return logo_left;
    }

    public void setLogo_left(String logo_left) {
        this.logo_left = logo_left;
    }

    public String getName_left() {
        return name_left;
    }

    public void setName_left(String name_left) {
        this.name_left = name_left;
    }

    public String getLogo_right() {
        return logo_right;
    }

    public void setLogo_right(String logo_right) {
        this.logo_right = logo_right;
    }

    public String getName_right() {
        return name_right;
    }

    public void setName_right(String name_right) {
        this.name_right = name_right;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getHalfScore() {
        return halfScore;
    }

    public void setHalfScore(String halfScore) {
        this.halfScore = halfScore;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
