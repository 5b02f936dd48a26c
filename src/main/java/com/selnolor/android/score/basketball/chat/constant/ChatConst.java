/*
 * String channel names for the football and basketball chat rooms, plus the integer code that
 * marks talking as allowed.
 */
package com.selnolor.android.score.basketball.chat.constant;

public class ChatConst {
    /**
     * 订阅频道
     */
    public static final String CHANNEL_FOOTBALL = "fb_chat_room";
    public static final String CHANNEL_BASKETBALL = "bb_chat_room"; // 篮球聊天室

    /**
     * 是否可以发言
     */
    public static final int CODE_ALLOW_TALK_TRUE = 1;
}
