/*
 * Codes 1 to 4 naming the kinds of index shown on the detail screen.
 */
package com.selnolor.android.score.football.detail.constant;

public class IndexNumConst {
    //详情指数类型
    public static final int TYPE_OUPEI = 1;
    public static final int TYPE_YAPAN = 2;
    public static final int TYPE_TOTAL = 3;
    public static final int TYPE_CORNER = 4;
}
