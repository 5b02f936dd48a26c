/*
 * Holds the outcome of one sign-in: gold earned, streak length, new level, a success state and two
 * score values, with plain get and set and no logic.
 */
package com.selnolor.android.mine.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

/**
 * 签到响应
 */
public class SignInResult extends BaseExtBean{

    private int gold;//当前签到获得金币数量

    private int signNum;//连续签到天数

    private int level;//用户新等级

    private int signState;//本次签到状态 0-签到失败（已签到） 1-签到成功

    /**
     * levelScore and score carry no comment or logic here. They are separate ints that read 0 when
     * unset, and nothing ties them to level.
     */
    private int levelScore;

    private int score;

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }

    public int getLevelScore() {
        return levelScore;
    }

    public void setLevelScore(int levelScore) {
        this.levelScore = levelScore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
