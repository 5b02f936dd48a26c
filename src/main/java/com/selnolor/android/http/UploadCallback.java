/*
 * Same result, failure and error callbacks as RequestCallback, plus an inProgress report.
 */
package com.selnolor.android.http;

public interface UploadCallback<T> {
    void onSucceed(T result);

    void onFailed(int resCode, String resultMsg);
    void onError();
    void inProgress(float psercent,long passbytes,int progress);
}
