/*
 * Static wrappers around the GroupChatOkSocketClientAsyncTask singleton, whose getInstance takes
 * no token. startService executes it unless isStartIng reports that it is already starting; stop,
 * getCurToken and send delegate to the same instance.
 */
package com.selnolor.android.socket.util;

import com.selnolor.android.socket.im.GroupChatOkSocketClientAsyncTask;

public class GroupChatSocketUtil {

    public interface SocketCallback {
        void result(String msg);
    }

    public static void startService() {
        try {
            // The isStartIng check keeps a repeated startService call from executing the task a
            // second time.
            if (!GroupChatOkSocketClientAsyncTask.isStartIng()) {
                GroupChatOkSocketClientAsyncTask.getInstance().execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopService() {
        GroupChatOkSocketClientAsyncTask.getInstance().cancel();
    }

    public static String getCurToken() {
        return GroupChatOkSocketClientAsyncTask.getInstance().getCurToken();
    }

    public static void send(String msg) {
        GroupChatOkSocketClientAsyncTask.getInstance().send(msg);
    }

}
