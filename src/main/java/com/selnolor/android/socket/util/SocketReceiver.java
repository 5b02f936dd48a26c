/*
 * Receives broadcasts, logs the "message" string extra at error level and passes it to the Message
 * callback's onReceive; setMessage must be called before the first broadcast arrives.
 */
package com.selnolor.android.socket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vise.log.ViseLog;

public class SocketReceiver extends BroadcastReceiver {

    private Message message;

    @Override
    public void onReceive(Context context, Intent intent) {
        ViseLog.e("SocketReceiver 接收到广播 ："+intent.getStringExtra("message"));
        this.message.onReceive(intent.getStringExtra("message"));
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public interface Message {
        void onReceive(String message);
    }

}
