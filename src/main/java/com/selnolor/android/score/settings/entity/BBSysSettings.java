/*
 * Plain data holder for one BBSysSettings record: a Long id plus int switches grouped as range,
 * sound, ranking and push settings. BBSettingsDao stores and loads these objects. The class does
 * no checks, so any int value is kept as given.
 */
package com.selnolor.android.score.settings.entity;

public class BBSysSettings {

    /**
     * A boxed Long, so the id can be null; the no-argument constructor leaves it null.
     */
    private Long id;

    private int range;                  //范围

    //声音设置
    private int score_tip_voice;         //得分提示声音
    private int score_shake;             //比分震动提示

    //排行与关注设置
    private int ranking;                //显示球队排名

    //推送设置
    private int notice_bar_push;        //状态栏信息推送
    private int push_start_game;        //开赛提醒
    private int push_end_game;          //完赛提醒
    private int push_single_score;      //单场比分推送
    private int push_pop;           //推送弹框

    /**
     * Leaves id null and every int switch at 0.
     */
    public BBSysSettings() {
    }

    /**
     * Nine-argument form in field order without push_pop, which therefore stays 0; for example new
     * BBSysSettings(null, 1, 1, 1, 1, 1, 1, 1, 1) yields push_pop 0 and every other switch 1.
     */
    public BBSysSettings(Long id, int range, int score_tip_voice, int score_shake, int ranking, int notice_bar_push, int push_start_game, int push_end_game, int push_single_score) {
        this.id = id;
        this.range = range;
        this.score_tip_voice = score_tip_voice;
        this.score_shake = score_shake;
        this.ranking = ranking;
        this.notice_bar_push = notice_bar_push;
        this.push_start_game = push_start_game;
        this.push_end_game = push_end_game;
        this.push_single_score = push_single_score;
    }

    /**
     * The ten-argument form takes push_pop fifth, between score_shake and ranking, which is not
     * declaration order. Since all these parameters are int, a caller who swaps them gets no
     * compile error, only wrong values.
     */
    public BBSysSettings(Long id, int range, int score_tip_voice, int score_shake, int push_pop, int ranking, int notice_bar_push, int push_start_game, int push_end_game, int push_single_score) {
        this.id = id;
        this.range = range;
        this.score_tip_voice = score_tip_voice;
        this.score_shake = score_shake;
        this.push_pop = push_pop;
        this.ranking = ranking;
        this.notice_bar_push = notice_bar_push;
        this.push_start_game = push_start_game;
        this.push_end_game = push_end_game;
        this.push_single_score = push_single_score;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public int getNotice_bar_push() {
        return notice_bar_push;
    }

    public void setNotice_bar_push(int notice_bar_push) {
        this.notice_bar_push = notice_bar_push;
    }

    public int getScore_tip_voice() {
        return score_tip_voice;
    }

    public void setScore_tip_voice(int score_tip_voice) {
        this.score_tip_voice = score_tip_voice;
    }

    public int getScore_shake() {
        return score_shake;
    }

    public void setScore_shake(int score_shake) {
        this.score_shake = score_shake;
    }

    public int getPush_single_score() {
        return push_single_score;
    }

    public void setPush_single_score(int push_single_score) {
        this.push_single_score = push_single_score;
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

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    /**
     * Accessor pair for the one field the nine-argument constructor leaves unset.
     */
    public int getPush_pop() {
        return push_pop;
    }

    public void setPush_pop(int push_pop) {
        this.push_pop = push_pop;
    }
}
