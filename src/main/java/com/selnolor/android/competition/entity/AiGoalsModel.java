/*
 * Serializable holder for four values: name, an int winType, and percent and goals as text. Each
 * has a plain getter and setter, and toString joins all four for logging.
 */
package com.selnolor.android.competition.entity;

import java.io.Serializable;

public class AiGoalsModel implements Serializable {

    private String name;

    /**
     * A plain int, so an unset winType reads as 0.
     */
    private int winType;

    private String percent;

    private String goals;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWinType() {
        return winType;
    }

    public void setWinType(int winType) {
        this.winType = winType;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getGoals() {
        return goals;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    @Override
    public String toString() {
        // name and percent are printed in quotes, while goals is printed bare even though it is a
        // String.
        return "AiGoalsModel{" +
                "name='" + name + '\'' +
                ", winType=" + winType +
                ", percent='" + percent + '\'' +
                ", goals=" + goals +
                '}';
    }
}
