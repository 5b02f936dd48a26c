/*
 * Vibrates the device once for 500 milliseconds through the system vibrator service, using the app
 * context.
 */
package com.selnolor.android.score.settings.utils;

import android.os.Vibrator;

import com.selnolor.android.activity.main.MyApp;

public class ShakeUtil {

    public static void play() {
        Vibrator vibrator = (Vibrator) MyApp.getContext().getSystemService(MyApp.getContext().VIBRATOR_SERVICE);
        vibrator.vibrate(500);
    }

}
