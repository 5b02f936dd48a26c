/*
 * Stand-in for AgentWeb (com.just.agentweb), written for this app: a WebView (android.webkit) put
 * into a parent the caller names, with a loading indicator on top, an error page for a failed main
 * frame, extra HTTP headers per site, and a DefaultWebClient that decides how links to other apps
 * are opened. MatchDetailActivity builds one with AgentWeb.with(activity)…createAgentWeb().ready().go(url).
 */
package com.just.agentweb;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.Map;

public class AgentWeb {

    public enum SecurityType {
        STRICT_CHECK
    }

    private final ViewGroup parent;
    private final FrameLayout frame;
    private final WebView webView;
    private final Map<String, Map<String, String>> headers;
    private final SecurityType securityType;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    private AgentWeb(AgentBuilder b) {
        Activity activity = b.activity;
        parent = b.parent;
        headers = b.headers;
        securityType = b.securityType;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar indicator = null;
        if (b.indicatorHeightDp > 0) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setIndeterminate(true);
            indicator.getIndeterminateDrawable().setColorFilter(b.indicatorColor, PorterDuff.Mode.SRC_IN);
            int h = (int) (b.indicatorHeightDp * activity.getResources().getDisplayMetrics().density);
            indicator.setVisibility(ProgressBar.GONE);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, h));
        }
        if (b.chromeClient != null) {
            webView.setWebChromeClient(b.chromeClient);
        }
        webView.setWebViewClient(new DefaultWebClient(activity, this, indicator, b.errorLayout, b.errorClickId,
                b.openOtherPageWays, b.interceptUnknownUrl));
        if (b.layoutParams != null) {
            parent.addView(frame, b.index, b.layoutParams);
        } else {
            parent.addView(frame, b.index);
        }
    }

    FrameLayout getFrame() {
        return frame;
    }

    /** The extra headers set for url's site (scheme, host and port), or none. */
    Map<String, String> headersFor(String url) {
        Map<String, String> h = headers.get(origin(url));
        return h == null ? new HashMap<String, String>() : h;
    }

    static String origin(String url) {
        Uri u = Uri.parse(url);
        return u.getScheme() + "://" + u.getHost() + (u.getPort() == -1 ? "" : ":" + u.getPort());
    }

    void load(String url) {
        webView.loadUrl(url, headersFor(url));
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return webView::getSettings;
    }

    /** Stops the page, takes the web view out of its parent and destroys it. */
    public void destroy() {
        webView.stopLoading();
        parent.removeView(frame);
        frame.removeAllViews();
        webView.destroy();
    }

    /** Builds an AgentWeb; each step returns the builder. */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private int index = -1;
        private ViewGroup.LayoutParams layoutParams;
        private int indicatorColor;
        private int indicatorHeightDp;
        private WebChromeClient chromeClient;
        private SecurityType securityType;
        private int errorLayout = -1;
        private int errorClickId = -1;
        private final Map<String, Map<String, String>> headers = new HashMap<>();
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup v, int index, ViewGroup.LayoutParams lp) {
            parent = v;
            this.index = index;
            layoutParams = lp;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            chromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        /** The page shown when the main frame fails; a tap on clickViewId (-1: anywhere) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            errorClickId = clickViewId;
            return this;
        }

        /** Sends header k: v with every page loaded from url's site. */
        public AgentBuilder additionalHttpHeader(String url, String k, String v) {
            String o = origin(url);
            Map<String, String> h = headers.get(o);
            if (h == null) {
                h = new HashMap<>();
                headers.put(o, h);
            }
            h.put(k, v);
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        /** Links no app can open are dropped instead of loaded. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
