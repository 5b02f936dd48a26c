/*
 * Serializable holder for one match's forecast figures: four maps from String keys to Double
 * values (eruoMap, goalNumMap, letMap, scoreMap), a goal forecast list and a score forecast list,
 * plus matchId, goalNum and score. Every setter stores the reference it gets and every getter
 * returns it unchanged, so a map or list changed through either side is seen by both. Fields never
 * set stay null, and toString prints all nine.
 */
package com.selnolor.android.competition.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PoissonModel implements Serializable {
    /**
     * A key not in the map makes get return null, and unboxing that into a double throws
     * NullPointerException; the other three maps behave the same.
     */
    private Map<String, Double> eruoMap;

    private List<Integer> goalForecast;

    /**
     * Boxed like matchId, so null means the value was never set.
     */
    private Integer goalNum;

    private Map<String, Double> goalNumMap;

    private Map<String, Double> letMap;

    private Integer matchId;

    /**
     * Kept as text, and quoted in toString unlike the other fields.
     */
    private String score;

    private List<String> scoreForecast;

    private Map<String, Double> scoreMap;

    public Map<String, Double> getEruoMap() {
        return eruoMap;
    }

    public void setEruoMap(Map<String, Double> eruoMap) {
        this.eruoMap = eruoMap;
    }

    public List<Integer> getGoalForecast() {
        return goalForecast;
    }

    public void setGoalForecast(List<Integer> goalForecast) {
        this.goalForecast = goalForecast;
    }

    public Integer getGoalNum() {
        return goalNum;
    }

    public void setGoalNum(Integer goalNum) {
        this.goalNum = goalNum;
    }

    public Map<String, Double> getGoalNumMap() {
        return goalNumMap;
    }

    public void setGoalNumMap(Map<String, Double> goalNumMap) {
        this.goalNumMap = goalNumMap;
    }

    public Map<String, Double> getLetMap() {
        return letMap;
    }

    public void setLetMap(Map<String, Double> letMap) {
        this.letMap = letMap;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<String> getScoreForecast() {
        return scoreForecast;
    }

    public void setScoreForecast(List<String> scoreForecast) {
        this.scoreForecast = scoreForecast;
    }

    public Map<String, Double> getScoreMap() {
        return scoreMap;
    }

    public void setScoreMap(Map<String, Double> scoreMap) {
        this.scoreMap = scoreMap;
    }

    @Override
    public String toString() {
        return "PoissonModel{" +
                "eruoMap=" + eruoMap +
                ", goalForecast=" + goalForecast +
                ", goalNum=" + goalNum +
                ", goalNumMap=" + goalNumMap +
                ", letMap=" + letMap +
                ", matchId=" + matchId +
                ", score='" + score + '\'' +
                ", scoreForecast=" + scoreForecast +
                ", scoreMap=" + scoreMap +
                '}';
    }
}
