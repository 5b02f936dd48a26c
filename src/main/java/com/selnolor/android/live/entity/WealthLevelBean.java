/*
 * Holder for the current level with its logo and wealth amount, and the next level with its logo
 * and wealth figure. It stores values only.
 */
package com.selnolor.android.live.entity;

/**
 * The user's wealth level, the next level and the wealth needed for it.
 */
public class WealthLevelBean {

    /**
     * level is an int while nextLevel is a String, so the two cannot be compared or incremented
     * directly.
     */
    private int level;
    private String levelLogo;
    private int wealth;
    private String nextLevel;
    private String nextLevelLogo;
    /**
     * Kept as given; no progress or remaining amount is computed here.
     */
    private int nextWealth;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public int getWealth() {
        return wealth;
    }

    public void setWealth(int wealth) {
        this.wealth = wealth;
    }

    public String getNextLevel() {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel) {
        this.nextLevel = nextLevel;
    }

    public String getNextLevelLogo() {
        return nextLevelLogo;
    }

    public void setNextLevelLogo(String nextLevelLogo) {
        this.nextLevelLogo = nextLevelLogo;
    }

    public int getNextWealth() {
        return nextWealth;
    }

    public void setNextWealth(int nextWealth) {
        this.nextWealth = nextWealth;
    }
}
