/*
 * Codes for the detail live type: 1 for TYPE_FB, 2 for TYPE_BB.
 */
package com.selnolor.android.score.football.detail.constant;

public class ImdlLiveConst {
    //详情直播类型
    public static final int TYPE_FB = 1;
    public static final int TYPE_BB = 2;
}
