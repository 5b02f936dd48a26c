/*
 * Static wrappers around the ChatRoomOkSocketClientAsyncTask singleton. startService executes the
 * instance got with the caller's token and only prints any exception. The other methods get the
 * instance with a null token, then cancel it, read its current token or send a string through it.
 */
package com.selnolor.android.socket.util;

import com.selnolor.android.socket.im.ChatRoomOkSocketClientAsyncTask;

public class ChatSocketUtil {

    public static void startService(String token) {
        try {
            ChatRoomOkSocketClientAsyncTask.getInstance(token).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopService() {
        ChatRoomOkSocketClientAsyncTask.getInstance(null).cancel();
    }

    public static String getCurToken() {
        return ChatRoomOkSocketClientAsyncTask.getInstance(null).getCurToken();
    }

    public static void send(String msg) {
        ChatRoomOkSocketClientAsyncTask.getInstance(null).send(msg);
    }

}
