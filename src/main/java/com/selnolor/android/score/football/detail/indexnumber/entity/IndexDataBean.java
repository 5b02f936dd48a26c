package com.selnolor.android.score.football.detail.indexnumber.entity;

/**
 * One odds line of a match in a list (odds type 2 handicap, 3 over/under, 1 win/draw/loss): home (left), line (middle), away (right).
 */
public class IndexDataBean {
    private Double left;
    private Double middle;
    private Double right;

    public Double getLeft() {
        return left;
    }

    public void setLeft(Double left) {
        this.left = left;
    }

    public Double getMiddle() {
        return middle;
    }

    public void setMiddle(Double middle) {
        this.middle = middle;
    }

    public Double getRight() {
        return right;
    }

    public void setRight(Double right) {
        this.right = right;
    }

}
