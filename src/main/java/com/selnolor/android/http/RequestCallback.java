/*
 * Reports a typed result, a coded failure with a message, or an error.
 */
package com.selnolor.android.http;

public interface RequestCallback<T> {
    void onSucceed(T result);

    void onFailed(int resCode, String resultMsg);
    void onError();
}
