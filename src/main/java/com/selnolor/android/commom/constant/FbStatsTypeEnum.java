/*
 * Maps football match event and statistic type codes to Chinese descriptions. It offers a lookup
 * from a code to its description and a fixed list of codes for live statistics. The codes have
 * gaps: 14, 18 and 20, for example, have no constant.
 */
package com.selnolor.android.commom.constant;

import java.util.ArrayList;
import java.util.List;

public enum FbStatsTypeEnum {

    COMING(0,"即将开始"),
    GOAL(1,"进球"),
    CORNER(2,"角球"),
    YELLOW(3,"黄牌"),
    RED(4,"红牌"),
    FOUL_BALL(5,"界外球"),
    KICK_BALL(6,"任意球"),
    GOAL_BALL(7,"球门球"),
    PENALTY_BALL(8,"点球"),
    SUBSTITUTION(9,"换人"),
    BEGIN(10,"上半场开始"),
    MIDFIELD(11,"中场"),
    END(12,"比赛结束"),
    HALF_SCORE(13, "半场比分"),

    TWO_YELLOW_TO_RED(15, "两黄变红"),
    PENALTY_MISS_BALL(16, "点球未进"),
    OWN_GOAL(17, "乌龙球"),

    INJURY_TIME(19,"伤停补时"),
    //统计事件类型
    SHOT_ON_GOAL(21,"射正"),
    SHOT_WIDE_GOAL(22,"射偏"),
    ATTACK(23,"进攻"),
    DANGEROUS_ATTACK(24,"危险进攻"),
    BALL_CONTROL(25,"控球率"),

    OVER_TIME_END(26,"加时赛结束"),
    PENALTY_WAR_END(27,"点球大战结束"),

    SECOND_HALF(28,"下半场开始"),

    //进球取消
    NO_GOAL(50,"进球取消"),
    //黄牌取消
    NO_YELLOW(51,"黄牌取消"),
    //红牌取消
    NO_RED(52,"红牌取消"),
    //角球取消
    NO_CORNER(53,"角球取消"),
    //开赛时间变化
    OPEN_TIME(54,"开赛时间变化"),
    //比赛状态异常变动
    STATE_MODIFY(55,"比赛状态异常变动"),

    HIDE_MATCH(60, "隐藏比赛"),
    //射门
    SHOT(70,"射门"),
    ;
    /**
     * Numeric event type. Several values, such as 1 to 4 and 50 to 53, are the same as the event
     * codes in ScoreConst.
     */
    private final Integer code;
    private final String desc;

    FbStatsTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Overloads the built-in valueOf(String) but returns the description text, not a constant. It
     * scans in declaration order and returns an empty string when no constant matches, as for 14.
     */
    public static String valueOf(Integer code) {
        for (FbStatsTypeEnum fbre : FbStatsTypeEnum.values()) {
            if (fbre.getCode() == code) {
                return fbre.getDesc();
            }
        }
        return "";
    }

    /**
     * Builds a new mutable list on every call, in the order 23, 24, 25, 2, 3, 4, 21, 22.
     */
    public static List<Integer> getLiveEventTypeList(){
        List<Integer> list=new ArrayList<>();
        list.add(ATTACK.code);//进攻
        list.add(DANGEROUS_ATTACK.code);//危险进攻
        list.add(BALL_CONTROL.code);//控球率
        list.add(CORNER.code);//角球
        list.add(YELLOW.code);//黄牌
        list.add(RED.code);//红牌
        list.add(SHOT_ON_GOAL.code);//射正
        list.add(SHOT_WIDE_GOAL.code);//射偏
        return list;
    }
}
