package com.selnolor.android.utils.agentweb.client;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The chrome client of the app's embedded web pages: logs how far a page has loaded.
 */
public class CommonWebChromeClient extends WebChromeClient {

    private static final String TAG = "CommonWebChromeClient";

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        Log.i(TAG, "onProgressChanged: " + newProgress + " " + view.getUrl());
    }
}
