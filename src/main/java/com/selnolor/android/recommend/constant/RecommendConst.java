/*
 * Integer codes shared by the recommend screens: tab numbers 1 to 5 for attention, recommend,
 * return rate, hit rate and free picks, 0/1 flags for more data, expanded lines and shown cards,
 * and 2 for a dynamic like count. LINE_SHOW_TRUE is 0 and LINE_SHOW_FALSE is 1, the reverse of the
 * MORE flags.
 */
package com.selnolor.android.recommend.constant;

public class RecommendConst {

    /**
     * 关注  customize
     */
    public static final int TAB_NUM_ATTENTION = 1;

    /**
     * 推荐  可以当做固定值
     */
    public static final int TAB_NUM_RECOMMEND = 2;


    /**
     * 回报率
     */
    public static final int TAB_NUM_HUIBAOLU = 3;

    /**
     * 命中率
     */
    public static final int TAB_NUM_MINGZHONGLU = 4;

    /**
     * 自由推介
     */
    public static final int TAB_NUM_FREE = 5;


    //更多后续数据
    public static final int MORE_TRUE = 1;

    //无更多后续数据
    public static final int MORE_FALSE = 0;

    //过期展开数据
    public static final int LINE_SHOW_FALSE = 1;

    //今日展开数据
    public static final int LINE_SHOW_TRUE = 0;

    //喜欢的展示是 动态数字 2
    public static final int RED_COUNT_SHOW = 2;

    //卡片展示后数据
    public static final int MORE_SHOW_TRUE = 1;

    //卡片未展示
    public static final int MORE_SHOW_FALSE = 0;
}
