/*
 * Mutable holder for one record of text values plus a boxed numeric id. It stores and returns what
 * it is given and has no other behavior. Values go in either all at once through the
 * eighteen-argument constructor, or one at a time through the setters after the empty constructor,
 * and come out through the matching getters. Nothing is validated, converted or copied on the way.
 * Unlike the two result beans beside it, the class does not implement Serializable.
 */
package com.selnolor.android.score.football.entity;

public class Immediately {
    /**
     * The id is a boxed Long, so a freshly built instance holds null here. Assigning getId() to a
     * primitive long throws NullPointerException until an id has been set.
     */
    private Long id;
    private String collect;
    private String name;
    private String time;
    private String round;
    /**
     * The team, score and time values are free-form Strings that are never parsed or checked here,
     * so whatever text is stored comes back unchanged.
     */
    private String team_left;
    private String team_right;
    private String score;
    private String week;
    private String number;

    /**
     * result_final sits between result_03 and result_04, in both the field list and the
     * constructor, so the numbered results are not contiguous in argument order.
     */
    private String result_01;
    private String result_02;
    private String result_03;
    private String result_final;
    private String result_04;
    private String result_05;
    private String result_06;
    private String result_07;

    /**
     * Arguments are assigned purely by position, and seventeen of the eighteen are Strings.
     * Swapping two of them therefore compiles and silently fills the wrong fields. The fourteenth
     * argument is result_final, not result_04: counting id as 1 and number as 10 puts result_01
     * through result_03 at 11 to 13.
     */
    public Immediately(Long id, String collect, String name, String time,
            String round, String team_left, String team_right, String score,
            String week, String number, String result_01, String result_02,
            String result_03, String result_final, String result_04,
            String result_05, String result_06, String result_07) {
        this.id = id;
        this.collect = collect;
        this.name = name;
        this.time = time;
        this.round = round;
        this.team_left = team_left;
        this.team_right = team_right;
        this.score = score;
        this.week = week;
        this.number = number;
        this.result_01 = result_01;
        this.result_02 = result_02;
        this.result_03 = result_03;
        this.result_final = result_final;
        this.result_04 = result_04;
        this.result_05 = result_05;
        this.result_06 = result_06;
        this.result_07 = result_07;
    }

    /**
     * Leaves every field null, so a getter returns null for anything that was never set.
     */
    public Immediately() {
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRound() {
        return this.round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getTeam_left() {
        return this.team_left;
    }

    public void setTeam_left(String team_left) {
        this.team_left = team_left;
    }

    public String getTeam_right() {
        return this.team_right;
    }

    public void setTeam_right(String team_right) {
        this.team_right = team_right;
    }

    public String getScore() {
        return this.score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getWeek() {
        return this.week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getResult_01() {
        return this.result_01;
    }

    public void setResult_01(String result_01) {
        this.result_01 = result_01;
    }

    public String getResult_02() {
        return this.result_02;
    }

    public void setResult_02(String result_02) {
        this.result_02 = result_02;
    }

    public String getResult_03() {
        return this.result_03;
    }

    public void setResult_03(String result_03) {
        this.result_03 = result_03;
    }

    public String getResult_final() {
        return this.result_final;
    }

    public void setResult_final(String result_final) {
        this.result_final = result_final;
    }

    public String getResult_04() {
        return this.result_04;
    }

    public void setResult_04(String result_04) {
        this.result_04 = result_04;
    }

    public String getResult_05() {
        return this.result_05;
    }

    public void setResult_05(String result_05) {
        this.result_05 = result_05;
    }

    public String getResult_06() {
        return this.result_06;
    }

    public void setResult_06(String result_06) {
        this.result_06 = result_06;
    }

    public String getResult_07() {
        return this.result_07;
    }

    public void setResult_07(String result_07) {
        this.result_07 = result_07;
    }

    /**
     * The getter and setter for the first declared field sit at the end of the class. Both pass
     * the boxed value through, null included.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCollect() {
        return this.collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
