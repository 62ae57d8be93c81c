// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the names they use.
// AgentWeb builds one page: the web layout handed in, in a frame with a progress bar, added to the
// parent; then it applies the settings and the two clients and loads URLs through its UrlLoader.
package com.just.agentweb;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

public class AgentWeb extends BaseAgentWeb {
    /** The page's WebView. */
    public final WebViewHolder webViewHolder;
    /** The settings applied to the WebView when the page gets ready. */
    public final WebSettingsHandle settings;
    /** The progress bar shown while a page loads. */
    public final IndicatorController indicatorController;
    public final UrlLoader urlLoader;
    /** The WebView, for the host's lifecycle calls (pause, resume, destroy). */
    public final WebHandle webHandle;
    private final AgentBuilder builder;

    /** Builds the view tree at once; {@link PreAgentWeb#ready()} then makes the page ready. The second argument is not read. */
    public AgentWeb(AgentBuilder builder, Object unused) {
        this.builder = builder;
        this.activity = builder.activity;
        IWebLayout layout = builder.webLayout;
        WebView webView = layout != null ? layout.getWebView() : new WebView(builder.activity);
        View page = layout != null ? layout.getLayout() : webView;
        ViewParent oldParent = page.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(page);
        }
        FrameLayout frame = new FrameLayout(builder.activity);
        frame.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressLoader loader = null;
        if (builder.enableIndicator) {
            ProgressBar bar = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setVisibility(View.GONE);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, builder.activity.getResources().getDisplayMetrics());
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            loader = new ProgressLoader(bar);
        }
        this.indicatorController = new IndicatorController(loader);
        ViewGroup parent = builder.parent;
        if (parent != null) {
            int index = builder.index > parent.getChildCount() ? parent.getChildCount() : builder.index;
            if (builder.layoutParams != null) {
                parent.addView(frame, index, builder.layoutParams);
            } else {
                parent.addView(frame, index);
            }
        }
        this.webViewHolder = new WebViewHolder(webView);
        this.webHandle = new WebHandle(webView);
        this.urlLoader = new UrlLoader(webView);
        this.settings = builder.settings != null ? builder.settings : new SettingsHolder();
    }

    /** Applies the settings and the clients to the WebView. */
    void ready() {
        WebView webView = webViewHolder.webView;
        if (settings instanceof BaseWebSettings) {
            ((BaseWebSettings) settings).setAgentWeb(this);
        }
        settings.configure(webView);
        if (settings instanceof WebListenerManager) {
            ((WebListenerManager) settings).setDownloadListener(webView, null);
        }
        webView.setWebViewClient(builder.webViewClient != null ? builder.webViewClient : new WebViewClient());
        WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new ChromeClient();
        if (chromeClient instanceof ChromeClient) {
            ((ChromeClient) chromeClient).attachIndicator(indicatorController.indicator);
        }
        webView.setWebChromeClient(chromeClient);
    }

    /** Goes one page back; false when the WebView has no page to go back to. */
    public boolean back() {
        WebView webView = webViewHolder.webView;
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    /** What the page is built from; the host fills the fields. */
    public static class AgentBuilder {
        public final Activity activity;
        public final Fragment fragment;
        /** The parent the page is added to, at index {@link #index} with the layout params {@link #layoutParams}. */
        public ViewGroup parent;
        public int index = -1;
        /** Whether the page shows a progress bar while loading. */
        public boolean enableIndicator;
        public ViewGroup.LayoutParams layoutParams;
        public WebViewClient webViewClient;
        public WebChromeClient webChromeClient;
        public WebSettingsHandle settings;
        /** Kept as given: the page adds no JavaScript interfaces that a check would cover. */
        public SecurityType securityType = SecurityType.DEFAULT_CHECK;
        /** The web layout: the view added to the parent and the WebView inside it. */
        public IWebLayout webLayout;
        /** Kept as given: the host's WebViewClient decides on URLs of other schemes. */
        public boolean interceptUnknownUrl;
        /** 1 when the page belongs to a fragment. */
        public int tag;

        public AgentBuilder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
            this.tag = fragment != null ? 1 : 0;
        }
    }

    /** A built page that is made ready once. */
    public static class PreAgentWeb {
        public final AgentWeb agentWeb;
        /** Whether the page is ready. */
        public boolean isReady;

        public PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!isReady) {
                agentWeb.ready();
                isReady = true;
            }
            return this;
        }
    }
}
