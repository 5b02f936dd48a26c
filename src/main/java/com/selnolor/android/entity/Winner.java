/*
 * Plain bean with a getter and setter per field, holding one event for the popup: its kind, its
 * side, the text to show, and two team rows with their scores.
 */
package com.selnolor.android.entity;

/**
 * A score event shown in the goal/red-card popup: event 0 home, 1 away.
 */
public class Winner {

    private int type;//事件类型
    private int event;//0主队 1客队
    private String winner;//提示文字
    /**
     * Team names of the two rows, top and bottom; each score below belongs to the team in the same
     * row.
     */
    private String team_top;
    private String team_bottom;
    /**
     * Scores are kept as text, not numbers, so they are shown just as they were set.
     */
    private String score_top;
    private String score_bottom;
    private int matchType;//1足球 2篮球

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public String getTeam_top() {
        return team_top;
    }

    public void setTeam_top(String team_top) {
        this.team_top = team_top;
    }

    public String getTeam_bottom() {
        return team_bottom;
    }

    public void setTeam_bottom(String team_bottom) {
        this.team_bottom = team_bottom;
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

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
