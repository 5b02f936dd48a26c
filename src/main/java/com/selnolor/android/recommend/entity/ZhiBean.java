/*
 * Adds a long matchId, an int type and three Strings named left, middle and right to what its
 * superclass provides. Each has a plain setter and getter that store and return the value
 * unchanged. All start at 0 or null until set.
 */
package com.selnolor.android.recommend.entity;

import com.selnolor.android.commom.entity.BaseExtBean;

public class ZhiBean extends BaseExtBean {
    private long matchId;
    private int type;
    private String left;
    private String middle;
    private String right;

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getLeft() {
        return left;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getMiddle() {
        return middle;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getRight() {
        return right;
    }
}
