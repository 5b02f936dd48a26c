/*
 * Holds integer codes for live rooms, grouped as room type, picture quality, danmaku style,
 * danmaku text size and the video and animation flags; each group is numbered on its own, so the
 * same number appears in several groups.
 */
package com.selnolor.android.score.football.constant;

public class LiveConst {

    //房间类型
    public static final int ROOM_TYPE_ALL_ROOM = 0;
    public static final int ROOM_TYPE_SELF_ROOM = 1;
    public static final int ROOM_TYPE_NORMAL_ROOM = 2;
    public static final int ROOM_TYPE_ROBOT_ROOM = 3;
    public static final int ROOM_TYPE_NEW_ANCHOR = 4;

    //画质类型
    public static final int ROOM_QUALITY_TYPE_ORIGINAL = 1;
    public static final int ROOM_QUALITY_TYPE_BLU_RAY = 2;
    public static final int ROOM_QUALITY_TYPE_HIGH = 3;
    public static final int ROOM_QUALITY_TYPE_STANDARD = 4;
    public static final int ROOM_QUALITY_TYPE_SMOOTH = 5;
    public static final int ROOM_QUALITY_TYPE_AUTO = 6;

    //弹幕样式
    public static final int ROOM_DANMUKAN_STYLE_FULL = 1;
    public static final int ROOM_DANMUKAN_STYLE_HALF = 2;
    public static final int ROOM_DANMUKAN_STYLE_CLOSE = 3;

    //弹幕文字大小
    public static final int ROOM_DANMAKU_TEXT_SMALL = 0;//默认小号
    public static final int ROOM_DANMAKU_TEXT_MIDDLE = 1;//中号
    public static final int ROOM_DANMAKU_TEXT_BIG = 2;//大号

    //主播是否有视频
    public static final int HAS_VIDEO_TRUE = 1;

    //主播是否有特效动画
    public static final int HAS_ANIMATION_TRUE = 1;
}
