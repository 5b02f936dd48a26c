/*
 * Plain data holder for one FbSysSettings record, stored and loaded by MySettingsDao. It carries a
 * Long id and twenty-one int fields in four groups: range, sound and vibration, ranking and
 * display, and push settings. Fields are read and written only through the getters and setters or
 * the full constructor. Nothing is validated, so any int passes through unchanged.
 */
package com.selnolor.android.score.settings.entity;

public class FbSysSettings {

    /**
     * A boxed Long, so it can be null; the no-argument constructor leaves it null.
     */
    private Long id;

    private int range;                  //范围

    //声音设置
    private int goal_tip_voice;         //进球提示声音
    /**
     * Home and guest goals each have their own flag, separate from goal_tip_voice, so all three
     * can be set independently.
     */
    private int goal_voice_home;        //主队进球提示语
    private int goal_voice_guest;       //客队进球提示语
    /**
     * Vibration flags are kept apart from the sound flags, so red_card_voice and red_card_shake
     * can hold different values.
     */
    private int goal_shake;             //进球震动提示
    private int red_card_voice;         //红牌提示音
    private int red_card_shake;         //红牌震动

    //排行与关注设置
    private int ranking;                //显示球队排名
    /**
     * yellow and corner are separate from yellow_tip, corner_tip, push_yellow_card and
     * push_event_corner below; each is its own int, and setting one never changes the others.
     */
    private int yellow;                 //黄牌
    private int corner;                 //角球
    private int show_time_axis;         //显示时间轴

    //推送设置
    private int yellow_tip;             //黄牌提示音
    private int corner_tip;             //角球提示音
    /**
     * notice_bar_push is held next to the per-event push flags, but nothing in this class ties
     * them together; any master-switch behaviour must come from the caller.
     */
    private int notice_bar_push;        //状态栏信息推送
    /**
     * push_starting_lineup has no counterpart in BBSysSettings, while push_start_game and
     * push_end_game match fields of the same name there.
     */
    private int push_starting_lineup;   //首发名单
    private int push_start_game;        //开赛提醒
    private int push_end_game;          //完赛提醒
    private int push_event_goal;        //进球
    private int push_red_card;          //红牌
    private int push_yellow_card;       //黄牌
    private int push_event_corner;      //角球

    /**
     * Leaves id null and every switch at 0.
     */
    public FbSysSettings() {
    }

    /**
     * Takes all twenty-two values in declaration order, id first and push_event_corner last.
     * Twenty-one of them are int, so a misplaced argument compiles and silently lands in the wrong
     * field.
     */
    public FbSysSettings(Long id, int range, int goal_tip_voice, int goal_voice_home, int goal_voice_guest, int goal_shake, int red_card_voice, int red_card_shake, int ranking, int yellow, int corner, int show_time_axis, int yellow_tip, int corner_tip, int notice_bar_push, int push_starting_lineup, int push_start_game, int push_end_game, int push_event_goal, int push_red_card, int push_yellow_card, int push_event_corner) {
        this.id = id;
        this.range = range;
        this.goal_tip_voice = goal_tip_voice;
        this.goal_voice_home = goal_voice_home;
        this.goal_voice_guest = goal_voice_guest;
        this.goal_shake = goal_shake;
        this.red_card_voice = red_card_voice;
        this.red_card_shake = red_card_shake;
        this.ranking = ranking;
        this.yellow = yellow;
        this.corner = corner;
        this.show_time_axis = show_time_axis;
        this.yellow_tip = yellow_tip;
        this.corner_tip = corner_tip;
        this.notice_bar_push = notice_bar_push;
        this.push_starting_lineup = push_starting_lineup;
        this.push_start_game = push_start_game;
        this.push_end_game = push_end_game;
        this.push_event_goal = push_event_goal;
        this.push_red_card = push_red_card;
        this.push_yellow_card = push_yellow_card;
        this.push_event_corner = push_event_corner;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the stored int as is; the class defines no allowed values for range.
     */
    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public int getGoal_tip_voice() {
        return goal_tip_voice;
    }

    public void setGoal_tip_voice(int goal_tip_voice) {
        this.goal_tip_voice = goal_tip_voice;
    }

    public int getGoal_voice_home() {
        return goal_voice_home;
    }

    public void setGoal_voice_home(int goal_voice_home) {
        this.goal_voice_home = goal_voice_home;
    }

    public int getGoal_voice_guest() {
        return goal_voice_guest;
    }

    public void setGoal_voice_guest(int goal_voice_guest) {
        this.goal_voice_guest = goal_voice_guest;
    }

    public int getGoal_shake() {
        return goal_shake;
    }

    public void setGoal_shake(int goal_shake) {
        this.goal_shake = goal_shake;
    }

    public int getRed_card_voice() {
        return red_card_voice;
    }

    public void setRed_card_voice(int red_card_voice) {
        this.red_card_voice = red_card_voice;
    }

    public int getRed_card_shake() {
        return red_card_shake;
    }

    public void setRed_card_shake(int red_card_shake) {
        this.red_card_shake = red_card_shake;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getYellow() {
        return yellow;
    }

    public void setYellow(int yellow) {
        this.yellow = yellow;
    }

    public int getCorner() {
        return corner;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    public int getYellow_tip() {
        return yellow_tip;
    }

    public void setYellow_tip(int yellow_tip) {
        this.yellow_tip = yellow_tip;
    }

    public int getCorner_tip() {
        return corner_tip;
    }

    public void setCorner_tip(int corner_tip) {
        this.corner_tip = corner_tip;
    }

    public int getNotice_bar_push() {
        return notice_bar_push;
    }

    public void setNotice_bar_push(int notice_bar_push) {
        this.notice_bar_push = notice_bar_push;
    }

    public int getPush_starting_lineup() {
        return push_starting_lineup;
    }

    public void setPush_starting_lineup(int push_starting_lineup) {
        this.push_starting_lineup = push_starting_lineup;
    }

    public int getPush_start_game() {
        return push_start_game;
    }

    public void setPush_start_game(int push_start_game) {
        this.push_start_game = push_start_game;
    }

    public int getPush_end_game() {
        return push_end_game;
    }

    public void setPush_end_game(int push_end_game) {
        this.push_end_game = push_end_game;
    }

    public int getPush_event_goal() {
        return push_event_goal;
    }

    public void setPush_event_goal(int push_event_goal) {
        this.push_event_goal = push_event_goal;
    }

    public int getPush_red_card() {
        return push_red_card;
    }

    public void setPush_red_card(int push_red_card) {
        this.push_red_card = push_red_card;
    }

    public int getPush_yellow_card() {
        return push_yellow_card;
    }

    public void setPush_yellow_card(int push_yellow_card) {
        this.push_yellow_card = push_yellow_card;
    }

    public int getPush_event_corner() {
        return push_event_corner;
    }

    public void setPush_event_corner(int push_event_corner) {
        this.push_event_corner = push_event_corner;
    }

    /**
     * The show_time_axis accessors come last in the class, though the field sits in the ranking
     * group; this order has no effect on behaviour.
     */
    public int getShow_time_axis() {
        return show_time_axis;
    }

    public void setShow_time_axis(int show_time_axis) {
        this.show_time_axis = show_time_axis;
    }
}
