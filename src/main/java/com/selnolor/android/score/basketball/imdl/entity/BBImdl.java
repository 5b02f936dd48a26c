/*
 * Holds one basketball match row as a plain mutable bean: the id, type and progress as ints, and
 * names, time, state, score difference, total and per-period values as strings. Each field is
 * private and reached only through its own getter and setter, which store or return the value as
 * given. No parsing or checks happen here, and the only defaults are Java's: 0 for the ints and
 * null for the strings.
 */
package com.selnolor.android.score.basketball.imdl.entity;

public class BBImdl {

    /**
     * id, type and co are primitive ints, so an unset value reads as 0 and cannot be told apart
     * from a real zero.
     */
    private int id;// id 赛事ID
    private int type;//类型
    private int co;//co 比赛进行到第几节
    private String teamName;//teamName 队伍
    private String time;//time 时间
    private String state;
    /**
     * The score difference and total are kept as strings like the period values, so any arithmetic
     * on them needs parsing by the caller.
     */
    private String fencha;//fencha 分差
    private String total;//一场比赛主队和客队的总分
    private String homeName;//主队名称
    private String awayName;//客队名称

    /**
     * The twelve period fields pair up by number, valN_home with valN_away, so showing slot N for
     * a match means reading both. Any slot never set stays null.
     */
    private String val1_home;//主队一节数据
    private String val2_home;//主队二节数据
    private String val3_home;//主队三节数据
    private String val4_home;//主队四节数据
    private String val5_home;//主队五节数据
    private String val6_home;//主队加时数据

    private String val1_away;//客队一节数据
    private String val2_away;//客队二节数据
    private String val3_away;//客队三节数据
    private String val4_away;//客队四节数据
    private String val5_away;//客队五节数据
    private String val6_away;//客队加时数据
    private String weekNum;

    /**
     * The accessors below pass values straight through. The String setters keep the caller's
     * reference, and a later call overwrites the earlier value.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCo() {
        return co;
    }

    public void setCo(int co) {
        this.co = co;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getFencha() {
        return fencha;
    }

    public void setFencha(String fencha) {
        this.fencha = fencha;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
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

    public String getVal1_home() {
        return val1_home;
    }

    public void setVal1_home(String val1_home) {
        this.val1_home = val1_home;
    }

    public String getVal2_home() {
        return val2_home;
    }

    public void setVal2_home(String val2_home) {
        this.val2_home = val2_home;
    }

    public String getVal3_home() {
        return val3_home;
    }

    public void setVal3_home(String val3_home) {
        this.val3_home = val3_home;
    }

    public String getVal4_home() {
        return val4_home;
    }

    public void setVal4_home(String val4_home) {
        this.val4_home = val4_home;
    }

    public String getVal5_home() {
        return val5_home;
    }

    public void setVal5_home(String val5_home) {
        this.val5_home = val5_home;
    }

    public String getVal6_home() {
        return val6_home;
    }

    public void setVal6_home(String val6_home) {
        this.val6_home = val6_home;
    }

    public String getVal1_away() {
        return val1_away;
    }

    public void setVal1_away(String val1_away) {
        this.val1_away = val1_away;
    }

    public String getVal2_away() {
        return val2_away;
    }

    public void setVal2_away(String val2_away) {
        this.val2_away = val2_away;
    }

    public String getVal3_away() {
        return val3_away;
    }

    public void setVal3_away(String val3_away) {
        this.val3_away = val3_away;
    }

    public String getVal4_away() {
        return val4_away;
    }

    public void setVal4_away(String val4_away) {
        this.val4_away = val4_away;
    }

    public String getVal5_away() {
        return val5_away;
    }

    public void setVal5_away(String val5_away) {
        this.val5_away = val5_away;
    }

    public String getVal6_away() {
        return val6_away;
    }

    public void setVal6_away(String val6_away) {
        this.val6_away = val6_away;
    }
}
