/*
 * Carries one score event as plain mutable fields, each with its own getter and setter. Nothing is
 * validated, so every value is whatever the parser or caller set, and unset ints stay 0.
 */
package com.selnolor.android.socket.entity;

/**
 * A football score event from the score socket; type names are FbStatsTypeEnum's.
 */
public class MsgBean {

    private int id;//比赛id
    private int type;//事件类型
    private int time;//分钟
    private int home;//主队比分
    private int away;//客队比分
    private String homeName;
    private String awayName;
    /**
     * Because an unset int reads as 0, a missing event value looks like the home side.
     */
    private int event;//0主队 1客队
    private String remark;
    /**
     * Kept in seconds while time holds minutes, so convert before comparing the two.
     */
    private int openTime;//开赛时间（秒）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getHome() {
        return home;
    }

    public void setHome(int home) {
        this.home = home;
    }

    public int getAway() {
        return away;
    }

    public void setAway(int away) {
        this.away = away;
    }

    public String getHomeName() {
        return homeName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public String getAwayName() {
        return awayName;
    }

    public void setAwayName(String awayName) {
        this.awayName = awayName;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOpenTime() {
        return openTime;
    }

    public void setOpenTime(int openTime) {
        this.openTime = openTime;
    }
}
