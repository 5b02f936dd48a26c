/*
 * Receives broadcasts and passes the "message" string extra of each one to the Message callback's
 * onChatReceive; setMessage must be called before the first broadcast arrives.
 */
package com.selnolor.android.socket.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GroupSocketReceiver extends BroadcastReceiver {

    private Message message;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.message.onChatReceive(intent.getStringExtra("message"));
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public interface Message {
        void onChatReceive(String message);
    }

}
