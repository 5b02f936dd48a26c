/*
 * Shows a dialog holding a WebView that loads the bundled asset ys/xy.html, sized to nearly the
 * full screen width and 70% of the screen height. onCreate sets the layout, binds views through
 * ButterKnife, sizes the window and configures the WebView before loading the page. Close and
 * agree both only dismiss the dialog.
 */
package com.selnolor.android.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.utils.ResourceUtils;

public class PostingAgreementDialog extends AlertDialog {

    @BindView(R.id.webView)
    WebView webView;

    public PostingAgreementDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_posting_agreement);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp;
        // Without a window, the dialog keeps the theme's default size.
        if (window != null) {
            lp = window.getAttributes();
            // Width leaves 30 dp in total beside the dialog: a 1080 px screen where 30 dp is 90 px
            // gives 990. Height is 70% of the screen, truncated, so 2340 px gives 1638.
            lp.width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(30);
            lp.height = (int) (ResourceUtils.getScreenHeight() * .7f);
            window.setAttributes(lp);
        }
        // Settings and clients are applied before loadUrl, so the first load already uses them.
        initWebView();
        webView.loadUrl("file:///android_asset/ys/xy.html");
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.iv_close, R.id.tv_agree})
    public void onViewClicked(View view) {
        // Both buttons only dismiss; nothing here records that the user agreed.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_agree:
                dismiss();
                break;
        }
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        // A wide viewport with overview mode fits the page width into the dialog, and zoom works
        // by gesture with the on-screen controls hidden.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Pages are always read afresh, never from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // The page start and finish callbacks only log the URL.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.w("WebView", "onPageStarted" + url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.w("WebView", "onPageFinished" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView and true is returned, so navigation
                // stays inside the dialog instead of passing to another app.
                view.loadUrl(url);
                Log.w("WebView", "shouldOverrideUrlLoading" + url);
                return true;
            }
        });

        // The progress and title callbacks only log.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.w("WebView", "onProgressChanged" + newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.w("WebView", "onReceivedTitle" + title);
            }
        });

    }
}
