/*
 * Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb), written for this app: the WebView's
 * client. It shows the indicator while a page loads, the error page when the main frame fails, keeps
 * http(s) links in the WebView (with their site's extra headers), and opens links to other apps as
 * OpenOtherPageWays says; links no app opens are dropped when interception is on.
 */
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.net.URISyntaxException;

public class DefaultWebClient extends WebViewClient {

    /** How a link to another app is opened. */
    public enum OpenOtherPageWays {
        /** Ask the user first. */
        ASK
    }

    private final Activity activity;
    private final AgentWeb agentWeb;
    private final View indicator;
    private final int errorLayout;
    private final int errorClickId;
    private final OpenOtherPageWays openOtherPageWays;
    private final boolean interceptUnknownUrl;
    private View errorView;

    DefaultWebClient(Activity activity, AgentWeb agentWeb, View indicator, int errorLayout, int errorClickId,
                     OpenOtherPageWays openOtherPageWays, boolean interceptUnknownUrl) {
        this.activity = activity;
        this.agentWeb = agentWeb;
        this.indicator = indicator;
        this.errorLayout = errorLayout;
        this.errorClickId = errorClickId;
        this.openOtherPageWays = openOtherPageWays;
        this.interceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (indicator != null) indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (indicator != null) indicator.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            showError(view);
        }
    }

    private void showError(final WebView view) {
        if (errorLayout == -1) {
            return;
        }
        FrameLayout frame = agentWeb.getFrame();
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayout, frame, false);
            View click = errorClickId == -1 ? errorView : errorView.findViewById(errorClickId);
            if (click != null) {
                click.setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    view.reload();
                });
            }
            frame.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handle(view, request.getUrl().toString());
    }

    private boolean handle(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            agentWeb.load(url);
            return true;
        }
        Intent intent;
        try {
            intent = url.startsWith("intent:") ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return interceptUnknownUrl;
        }
        final Intent open = intent;
        // This stub's OpenOtherPageWays has only ASK, unlike AgentWeb, whose enum also has DERECT
        // and DISALLOW; here a null setting opens the other app at once.
        if (openOtherPageWays == OpenOtherPageWays.ASK) {
            new AlertDialog.Builder(activity)
                    .setMessage("是否允许打开其他应用？")
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, w) -> start(open))
                    .show();
        } else {
            start(open);
        }
        return true;
    }

    private void start(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // the app went away meanwhile: nothing to open
        }
    }
}
