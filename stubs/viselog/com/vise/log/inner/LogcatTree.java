/*
 * Stand-in for ViseLog's LogcatTree (com.vise.log), written for this app: writes ViseLog's messages
 * to android.util.Log.
 */
package com.vise.log.inner;

import android.util.Log;

public class LogcatTree extends Tree {
    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
