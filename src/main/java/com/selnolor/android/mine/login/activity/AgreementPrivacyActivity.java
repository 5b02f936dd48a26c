/*
 * Shows one of two bundled HTML pages, the user agreement or the privacy text, in a WebView with a
 * matching title. enter puts an int into the intent, and initData picks the page from it: 0 loads
 * the agreement asset and any other value loads the privacy asset. initView configures the WebView
 * before any page is loaded into it. The back icon simply finishes the activity.
 */
package com.selnolor.android.mine.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.utils.ResourceUtils;

public class AgreementPrivacyActivity extends BaseActivity {
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_TITLE = "KEY_TITLE";

    private int type;
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The int argument goes under KEY_TYPE and picks the page; the string goes under KEY_TITLE.
     * For example, enter(activity, s, 1) opens the privacy page.
     */
    public static void enter(Activity activity, String gcode, int count) {
        Intent mIntent = new Intent(activity, AgreementPrivacyActivity.class);
        mIntent.putExtra(KEY_TYPE, count);
        mIntent.putExtra(KEY_TITLE, gcode);
        activity.startActivity(mIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, so the user agreement page is shown.
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        if(type == 0){
            tvTitle.setText(ResourceUtils.getString(R.string.user_agreement));
            webView.loadUrl("file:///android_asset/ys/xy.html");
        }else {
            tvTitle.setText(ResourceUtils.getString(R.string.privacy));
            webView.loadUrl("file:///android_asset/ys/ys.html");
        }
    }

    /**
     * Enables JavaScript, wide viewport with overview mode, pinch zoom without on-screen buttons,
     * file access and UTF-8 text, and installs clients that only log page events.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);  //允许缩放
        webSettings.setBuiltInZoomControls(true);  //原网页基础上缩放
        webSettings.setDisplayZoomControls(false); //隐藏缩放按钮
        // With caching off, each load reads the asset again instead of a stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {   //适配 5.0及以上
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                Log.w("WebView", "onPageStarted" + url);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Log.w("WebView", "onPageFinished" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true stops the system
                // from handing it to another app.
                view.loadUrl(url);
                Log.w("WebView", "shouldOverrideUrlLoading" + url);
                return true;
            }

        });

        // The chrome client only logs load progress and page titles; it changes nothing on screen.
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

    @Override
    protected void initView() {
        initWebView();
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    /**
     * Bound through the view binding class, which wires img_back to this method.
     */
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }
}
