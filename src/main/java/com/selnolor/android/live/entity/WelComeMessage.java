package com.selnolor.android.live.entity;

//用户进入房间消息
public class WelComeMessage extends TextChatMessage {
}
