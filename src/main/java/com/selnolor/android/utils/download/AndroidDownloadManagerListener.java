package com.selnolor.android.utils.download;

/**
 * What an AndroidDownloadManager reports; onSuccess and onFailed come on the main thread.
 */
public interface AndroidDownloadManagerListener {

    void onPrepare();

    void onSuccess(String path);

    void onFailed(Throwable throwable);
}
