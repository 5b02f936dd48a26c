/*
 * Integer codes for chat message kinds; ExpressionUtil compares a group message's system type
 * against these.
 */
package com.selnolor.android.score.basketball.chat.constant;

public class ChatMsgType {
    public static final int TYPE_WELCOME = 1; // 欢迎消息
    public static final int TYPE_NORMAL = 2; // 消息
    public static final int TYPE_NO_TALK = 3; // 禁言
    public static final int TYPE_CLOSE_ROOM = 4; // 关闭房间
}
