package com.selnolor.android.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.blankj.utilcode.util.AppUtils;

/**
 * App-wide helpers: the channel id sent with every request, sizes, device ids and the services.
 * The application comes from utilcode (Utils.getApp()), and the services are named by class name:
 * MyApp, ImService and MatchStartService reach Api, which most of the app waits on, so naming
 * their classes here would keep this helper out of the build until then.
 */
public class AppUtil {

    private static final String IM_SERVICE = "com.selnolor.android.message.service.ImService";
    private static final String MATCH_START_SERVICE = "com.selnolor.android.socket.MatchStartService";

    //渠道号
    private static final String CHANNEL_ID = "1";

    /**
     * The app's channel id, a number in a String.
     */
    public static String getChannelId() {
        return CHANNEL_ID;
    }

    public static int dp2px(float dp) {
        return dp2px(app(), dp);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return getScreenWidth(app());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getScreenHeight(app());
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The push device token. No push SDK registers here, so it is empty.
     */
    public static String getUmengDeviceToken() {
        return "";
    }

    /**
     * The device's id (ANDROID_ID).
     */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isServiceRunning(Context context, Class<?> service) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (service.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the IM service on the socket URL (its "url" extra).
     */
    public static void startImService(String url) {
        Intent intent = new Intent().setClassName(app(), IM_SERVICE);
        intent.putExtra("url", url);
        app().startService(intent);
    }

    public static void startMatchStartService() {
        app().startService(new Intent().setClassName(app(), MATCH_START_SERVICE));
    }

    public static void stopMatchStartService() {
        app().stopService(new Intent().setClassName(app(), MATCH_START_SERVICE));
    }

    /**
     * Finishes every activity and ends the process.
     */
    public static void exit() {
        AppUtils.exitApp();
    }

    static Application app() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
