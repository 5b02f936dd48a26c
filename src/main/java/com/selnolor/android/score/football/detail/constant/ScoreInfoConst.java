/*
 * Page indexes for the standings view: 0 home, 1 away.
 */
package com.selnolor.android.score.football.detail.constant;

public class ScoreInfoConst {
    //积分榜
    public static final int PAGE_HOME = 0;
    public static final int PAGE_AWAY = 1;
}
