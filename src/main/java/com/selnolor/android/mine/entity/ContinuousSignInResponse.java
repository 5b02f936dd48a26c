/*
 * Holds a sign-in summary, a list of ContinuousSignIn entries plus the gold, signNum and isSign
 * counters, with no logic beyond get and set.
 */
package com.selnolor.android.mine.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

import java.util.List;

public class ContinuousSignInResponse extends BaseExtBean {


    private List<ContinuousSignIn> signList;

    private int gold;

    private int signNum;

    /**
     * isSign is an int flag that reads 0 when never set, so a missing value and an explicit 0 look
     * the same to callers.
     */
    private int isSign;

    public List<ContinuousSignIn> getSignList() {
        return signList;
    }

    public void setSignList(List<ContinuousSignIn> signList) {
        this.signList = signList;
    }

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

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }
}
