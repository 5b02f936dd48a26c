package com.dralario.chat.ui.chat.model;

/**
 * 本地待发送的视频消息
 */
public class LocalVideoMessage extends LocalImageMessage {

}
