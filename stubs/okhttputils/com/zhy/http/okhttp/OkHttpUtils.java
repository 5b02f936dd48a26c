/*
 * Stand-in for OkHttpUtils (com.zhy.http.okhttp), written for this app: the entry point of its HTTP
 * path (BaseRequest). It holds the OkHttpClient the app hands it, gives out the request builders,
 * and runs calls on okhttp3, handing every callback to the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient client) {
        this.client = client == null ? new OkHttpClient() : client;
    }

    /** Sets the client every later call runs on (MyApp, at process start). */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        synchronized (OkHttpUtils.class) {
            instance = new OkHttpUtils(okHttpClient);
        }
        return instance;
    }

    /** The running instance; a default client when initClient has not been called. */
    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(null);
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Runs r on the main thread (callbacks reach the app there). */
    public void runOnMain(Runnable r) {
        mainHandler.post(r);
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
