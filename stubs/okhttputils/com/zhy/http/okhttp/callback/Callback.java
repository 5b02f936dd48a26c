/*
 * Stand-in for OkHttpUtils' Callback (com.zhy.http.okhttp), written for this app: what a
 * RequestCall tells the caller, on the main thread. parseNetworkResponse runs on okhttp's thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Before the call is sent. */
    public void onBefore(Request request, int id) {
    }

    /** After onResponse or onError. */
    public void onAfter(int id) {
    }

    /** Upload progress: the fraction written so far and the body's whole length. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Turns a successful reply into T, off the main thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
