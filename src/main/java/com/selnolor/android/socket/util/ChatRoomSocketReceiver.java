/*
 * Receives broadcasts, logs the "message" string extra at error level and hands it to the Message
 * callback's onChatReceive; setMessage must be called before the first broadcast arrives.
 */
package com.selnolor.android.socket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vise.log.ViseLog;

public class ChatRoomSocketReceiver extends BroadcastReceiver {

    private Message message;

    @Override
    public void onReceive(Context context, Intent intent) {
        ViseLog.e("聊天室Socket 接收到广播 ："+intent.getStringExtra("message"));
        this.message.onChatReceive(intent.getStringExtra("message"));
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public interface Message {
        void onChatReceive(String message);
    }

}
