package com.selnolor.android.mine.entity;

/**
 * One day of the sign-in run and its reward.
 */
public class ContinuousSignIn {

    private int reward;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }
}
