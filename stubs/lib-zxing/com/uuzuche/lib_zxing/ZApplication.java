/*
 * Stand-in for lib_zxing's ZApplication (com.uuzuche.lib_zxing), written for this app: the
 * Application MyApp extends; it keeps the screen density that DisplayUtil converts with.
 */
package com.uuzuche.lib_zxing;

import android.app.Application;

public class ZApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayUtil.density = getResources().getDisplayMetrics().density;
    }
}
