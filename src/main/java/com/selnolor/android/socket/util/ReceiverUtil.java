/*
 * Sends app-internal broadcasts that carry socket data. Each method builds an Intent with one
 * SocketConst action, adds one extra and sends it through the MyApp context. The string senders
 * all use the "message" extra that the receivers in this package read. sendBroadcast_seasonId uses
 * the int "seasonId" extra that YearReceiver reads.
 */
package com.selnolor.android.socket.util;

import android.content.Intent;

import com.selnolor.android.activity.main.MyApp;

public class ReceiverUtil {

    public static void sendBroadcast_seasonId(int seasonId) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION_SEASON_ID);
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(MyApp.getContext().getPackageName());
        // This key must match YearReceiver's getIntExtra key, or the listener gets the default 0.
        intent.putExtra("seasonId", seasonId);
        MyApp.getContext().sendBroadcast(intent);
    }

    public static void sendBroadcast(String msg) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION);
        intent.setPackage(MyApp.getContext().getPackageName());
        intent.putExtra("message", msg);
        MyApp.getContext().sendBroadcast(intent);
    }

    public static void sendBroadcast_ChatGPT(String msg) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION_CHAT_GPT);
        intent.setPackage(MyApp.getContext().getPackageName());
        intent.putExtra("message", msg);
        MyApp.getContext().sendBroadcast(intent);
    }

    public static void sendBroadcast_ChatRoom(String msg) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION_CHATROOM);
        intent.setPackage(MyApp.getContext().getPackageName());
        intent.putExtra("message", msg);
        MyApp.getContext().sendBroadcast(intent);
    }

    public static void sendBroadcast_group(String msg) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION_GROUP);
        intent.setPackage(MyApp.getContext().getPackageName());
        intent.putExtra("message", msg);
        MyApp.getContext().sendBroadcast(intent);
    }

    public static void sendBroadcast_BB(String msg) {
        Intent intent = new Intent();
        intent.setAction(SocketConst.RECEIVER_ACTION_BB);
        intent.setPackage(MyApp.getContext().getPackageName());
        intent.putExtra("message", msg);
        MyApp.getContext().sendBroadcast(intent);
    }
}
