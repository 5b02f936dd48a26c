/*
 * Holds one odds line for a match, used by BBImdlEntity for both rangFen and zongFen: a base set
 * (left, middle, right, changeTime), a run set and an end set, plus score, a close flag and a
 * status code. Every value is stored and returned as given, with no parsing, checks or links
 * between fields.
 */
package com.selnolor.android.score.basketball.attention.entity;

/**
 * 篮球赛果-让分
 */
public class BBImdlRangFen {
    /**
     * changeTime : sec
     * close : 1
     * endChangeTime : sec
     * endLeft : 1.1
     * endMiddle :
     * endRight : 0.65
     * left : 0.3
     * middle :
     * right : 0.7
     * runChangeTime : sec
     * runLeft : 0.6
     * runMiddle :
     * runRight : 0.4
     * score : 0-0
     * status : 1
     */
    /**
     * 变盘时间
     */
    private String changeTime;
    /**
     * 是否封盘
     */
    private int close;
    /**
     * 结束时变盘时间
     */
    private String endChangeTime;
    /**
     * 结束时左边赔率
     */
    private String endLeft;
    /**
     * 结束时中间赔率
     */
    private String endMiddle;
    /**
     * 结束时右边赔率
     */
    private String endRight;
    /**
     * 左边赔率
     */
    private String left;
    /**
     * 中间/盘口
     */
    private String middle;
    /**
     * 右边赔率
     */
    private String right;
    /**
     * 即时变盘时间
     */
    private String runChangeTime;
    /**
     * 即时左边赔率
     */
    private String runLeft;
    /**
     * 即时中间赔率
     */
    private String runMiddle;
    /**
     * 即时右边赔率
     */
    private String runRight;
    /**
     * 比分
     */
    private String score;
    /**
     * 0 平  1主大客小，主赢   2主小客大，客赢，3 未开盘
     */
    private int status;

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    /**
     * close is a primitive int, so it reads 0 when never set.
     */
    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public String getEndChangeTime() {
        return endChangeTime;
    }

    public void setEndChangeTime(String endChangeTime) {
        this.endChangeTime = endChangeTime;
    }

    /**
     * The end values are kept apart from the base and run values; setting one set never changes
     * another.
     */
    public String getEndLeft() {
        return endLeft;
    }

    public void setEndLeft(String endLeft) {
        this.endLeft = endLeft;
    }

    public String getEndMiddle() {
        return endMiddle;
    }

    public void setEndMiddle(String endMiddle) {
        this.endMiddle = endMiddle;
    }

    public String getEndRight() {
        return endRight;
    }

    public void setEndRight(String endRight) {
        this.endRight = endRight;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    /**
     * May be blank, as the middle entries in the sample above are.
     */
    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getRunChangeTime() {
        return runChangeTime;
    }

    public void setRunChangeTime(String runChangeTime) {
        this.runChangeTime = runChangeTime;
    }

    public String getRunLeft() {
        return runLeft;
    }

    public void setRunLeft(String runLeft) {
        this.runLeft = runLeft;
    }

    public String getRunMiddle() {
        return runMiddle;
    }

    public void setRunMiddle(String runMiddle) {
        this.runMiddle = runMiddle;
    }

    public String getRunRight() {
        return runRight;
    }

    public void setRunRight(String runRight) {
        this.runRight = runRight;
    }

    /**
     * Raw text such as 0-0; nothing here splits it into two numbers.
     */
    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * An unset status reads 0, which the code table above lists as 平, not 3 for 未开盘.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
