package com.selnolor.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of the device's network connection.
 */
public class NetworkUtils {

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) AppUtil.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * True while a network is connected.
     */
    public static boolean isNetAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * True while the connection is Wi-Fi.
     */
    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
