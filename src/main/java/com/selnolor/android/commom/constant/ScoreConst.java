/*
 * Integer codes for score request types, follow state, team side, match event kinds, plus-sign
 * display and result type.
 */
package com.selnolor.android.commom.constant;

public class ScoreConst {

    //请求事件 -1 -- 足球赛果  0 -- 即时赛事  1 -- 走势（赛程）  2 --赛事关注 3--搜索 4--ai
    public static final int REQ_TYPE_RESULT = -1;//代表历史
    public static final int REQ_TYPE_IMME = 0;
    public static final int REQ_TYPE_PROCESS = 1;
    public static final int REQ_TYPE_ATTENTION = 2;

    public static final int REQ_TYPE_SEARCH = 3;
    public static final int REQ_TYPE_AI = 4;

    //是否关注 0 false  1 true
    public static final int CODE_ATTENTION_TRUE = 1;
    public static final int CODE_ATTENTION_FALSE = 0;

    //各种事件码
    public static final int EVENT_TEAM_HOME = 1;//主队
    public static final int EVENT_TEAM_AWAY = 2;//客队
    /**
     * The event values overlap the team side codes above, since goal and home are both 1, so a
     * value only has meaning next to the field it came from. They equal the codes of GOAL, CORNER,
     * YELLOW, RED and NO_GOAL through NO_CORNER in FbStatsTypeEnum.
     */
    public static final int EVENT_GOAL = 1;//进球
    public static final int EVENT_CORNER = 2;//角球
    public static final int EVENT_YELLOW = 3;//黄牌
    public static final int EVENT_RED_CARD = 4;//红牌
    public static final int EVENT_GOAL_CANCEL = 50;//进球取消
    public static final int EVENT_YELLOW_CARD_CANCEL = 51;//黄牌取消
    public static final int EVENT_RED_CARD_CANCEL = 52;//红牌取消
    public static final int EVENT_CORNER_CANCEL = 53;//角球取消

    //是否展示+号
    public static final int PLUS_DISPLAY_FALSE = 0;
    public static final int PLUS_DISPLAY_TRUE = 1;


    /**
     * Two-way type flag: 0 for other, 1 for result.
     */
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_RESULT = 1;


}
