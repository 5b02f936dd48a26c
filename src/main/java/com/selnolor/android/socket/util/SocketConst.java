/*
 * Shared constants for the socket layer: a default socket URL, connection status codes, and the
 * broadcast action strings that ReceiverUtil sets on its intents.
 */
package com.selnolor.android.socket.util;

public class SocketConst {

    public static final String ws = "ws://192.168.0.103:9900?token=YOUR_SOCKET_TOKEN";

    public final static String CODE_CONNECTION_SUCCESS = "200";//连接成功
    public final static String CODE_CONNECTION_RETRY = "201";//尝试重新连接

    /**
     * Each action string must equal the one a receiver is registered with, because ReceiverUtil
     * sets it as the intent action.
     */
    public static final String RECEIVER_ACTION = "android.receiver.action.SOCKET_MSG";
    public static final String RECEIVER_ACTION_BB = "android.receiver.action.SOCKET_MSG_BB";
    public static final String RECEIVER_ACTION_SEASON_ID = "android.receiver.action.SEASON_ID";
    public static final String RECEIVER_ACTION_CHAT_GPT = "android.receiver.action.SOCKET_MSG_CHAT_GPT";
    public static final String RECEIVER_ACTION_CHATROOM = "android.receiver.action.SOCKET_MSG_CHATROOM";
    public static final String RECEIVER_ACTION_GROUP = "android.receiver.action.SOCKET_MSG_GROUP";
}
