/*
 * Shows a web page in a WebView, using the URL passed in the launch Intent, and lets that page
 * call into the app through a JavaScript object named KQT. enter() starts the screen, initData
 * loads the URL and records its host, and the WebView client records each new page URL as it
 * starts. The page can close the screen with popView or request app info with getAppInfo.
 * getAppInfo hands out the login token only while the current page is on the starting host.
 */
package com.selnolor.android.guessing.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.selnolor.android.R;
import com.selnolor.android.base.BaseActivity;
import com.selnolor.android.commom.entity.AutoLogin;
import com.selnolor.android.guessing.bean.GuessingBean;
import com.selnolor.android.mine.login.service.LoginService;
import com.selnolor.android.mine.util.StringUtils;
import com.selnolor.android.utils.AppUtil;

public class GuessingActivity extends BaseActivity {
    /**
     * Intent key that enter() writes the page URL under and initData reads it back from.
     */
    private static final String EXTRA_URL = "EXTRA_URL";
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Host of the first URL loaded; later pages are compared against it before a token is handed
     * out.
     */
    private String pageHost;
    /**
     * Volatile because it is written in the WebView client callback and read by getAppInfo, which
     * the WebView calls on its own JavaScript bridge thread.
     */
    private volatile String currentUrl;


    public static void enter(Context context, String url) {
        Intent intent = new Intent(context, GuessingActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null or empty URL leaves nothing to show, so the user is told and the screen closes.
        if (StringUtils.isNotNull(url)) {
            pageHost = Uri.parse(url).getHost();
            webView.loadUrl(url);
        } else {
            toast("活动地址不存在");
            finish();
        }
    }

    @Override
    protected boolean darkFont() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guessing;
    }

    @Override
    protected int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    protected void initView() {
        // 设置WebView的一些基本属性
        WebSettings settings = webView.getSettings();
        // 设置WebView使用JavaScript
        settings.setJavaScriptEnabled(true);
        // 支持JavaScript在新窗口打开
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        String userAgentString = webView.getSettings().getUserAgentString();
        // Appends a marker to the default user agent so the served pages can tell they run inside
        // the app.
        userAgentString += "/kqtAPP";
        webView.getSettings().setUserAgentString(userAgentString);
        // 添加JavaScript接口，将Java类的实例与JavaScript代码中的全局变量KQT绑定在一起
        // 在js中通过KQT.methods()来调用java中的方法
        webView.addJavascriptInterface(this, "KQT");

        // 设置WebView客户端
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                currentUrl = url;
            }
        });

        //5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //允许加载网络图片
        webView.getSettings().setBlockNetworkImage(false);
    }

    /**
     * 与JS交互
     */
    @JavascriptInterface
    public void popView() {
        finish();
    }

    @JavascriptInterface
    public String getAppInfo() {

        GuessingBean bean = new GuessingBean();
        // The token is sent only when the user is auto-logged in and the current page still has
        // the start host. Every other path sets an empty string, so the JSON always carries a
        // token field.
        if (LoginService.isAutoLogin() && isAppPage()) {
            AutoLogin login = LoginService.getLogin();
            if (login != null) {
                String token = login.getToken();
                if (StringUtils.isNotNull(token)) {
                    bean.setToken(token);
                } else {
                    bean.setToken("");
                }
            } else {
                bean.setToken("");
            }

        } else {
            bean.setToken("");
        }


        bean.setPlatform(3);
        // Integer.parseInt throws NumberFormatException if the channel id is not a plain number.
        bean.setChannelId(Integer.parseInt(AppUtil.getChannelId()));
        return JSON.toJSONString(bean);
    }

    private boolean isAppPage() {
        // The volatile field is read once, so the null check and the host parse see the same
        // value.
        String page = currentUrl;
        if (page == null || pageHost == null) {
            return false;
        }
        // Hosts are compared case-insensitively; a page with no host gives null, which never
        // matches.
        return pageHost.equalsIgnoreCase(Uri.parse(page).getHost());
    }

    @Override

    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
    }
}
