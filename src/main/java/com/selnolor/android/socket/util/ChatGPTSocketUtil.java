/*
 * Static wrappers around the ChatGPTSocketClientAsyncTask singleton: startService executes the
 * instance got with the caller's token, and stopService gets the instance with a null token and
 * cancels it.
 */
package com.selnolor.android.socket.util;

import com.selnolor.android.socket.im.ChatGPTSocketClientAsyncTask;

public class ChatGPTSocketUtil {

    public static void startService(String token) {
        try {
            ChatGPTSocketClientAsyncTask.getInstance(token).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopService() {
        ChatGPTSocketClientAsyncTask.getInstance(null).cancel();
    }

    public static void send(String msg) {
    }

}
