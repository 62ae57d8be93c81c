// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the short names they use.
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

public class AgentWeb extends a_2 {
    /** The page's WebView. */
    public final WebViewHolder c;
    /** The settings applied to the WebView when the page gets ready. */
    public final WebSettingsHandle d;
    /** The progress bar shown while a page loads. */
    public final IndicatorController f;
    public final UrlLoader q;
    /** The WebView, for the host's lifecycle calls (pause, resume, destroy). */
    public final WebHandle r;
    private final AgentBuilder builder;

    /** Builds the view tree at once; {@link c_2#a()} then makes the page ready. The second argument is not read. */
    public AgentWeb(AgentBuilder builder, Object unused) {
        this.builder = builder;
        this.a = builder.a;
        IWebLayout layout = builder.j;
        WebView webView = layout != null ? layout.getWebView() : new WebView(builder.a);
        View page = layout != null ? layout.getLayout() : webView;
        ViewParent oldParent = page.getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(page);
        }
        FrameLayout frame = new FrameLayout(builder.a);
        frame.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressLoader loader = null;
        if (builder.d) {
            ProgressBar bar = new ProgressBar(builder.a, null, android.R.attr.progressBarStyleHorizontal);
            bar.setVisibility(View.GONE);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, builder.a.getResources().getDisplayMetrics());
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
            loader = new ProgressLoader(bar);
        }
        this.f = new IndicatorController(loader);
        ViewGroup parent = builder.b;
        if (parent != null) {
            int index = builder.c > parent.getChildCount() ? parent.getChildCount() : builder.c;
            if (builder.e != null) {
                parent.addView(frame, index, builder.e);
            } else {
                parent.addView(frame, index);
            }
        }
        this.c = new WebViewHolder(webView);
        this.r = new WebHandle(webView);
        this.q = new UrlLoader(webView);
        this.d = builder.h != null ? builder.h : new SettingsHolder();
    }

    /** Applies the settings and the clients to the WebView. */
    void ready() {
        WebView webView = c.webView;
        if (d instanceof BaseWebSettings) {
            ((BaseWebSettings) d).setAgentWeb(this);
        }
        d.configure(webView);
        if (d instanceof WebListenerManager) {
            ((WebListenerManager) d).setDownloadListener(webView, null);
        }
        webView.setWebViewClient(builder.f != null ? builder.f : new WebViewClient());
        WebChromeClient chromeClient = builder.g != null ? builder.g : new ChromeClient();
        if (chromeClient instanceof ChromeClient) {
            ((ChromeClient) chromeClient).attachIndicator(f.indicator);
        }
        webView.setWebChromeClient(chromeClient);
    }

    /** Goes one page back; false when the WebView has no page to go back to. */
    public boolean a() {
        WebView webView = c.webView;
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
        public final Activity a;
        public final Fragment fragment;
        /** The parent the page is added to, at index {@link #c} with the layout params {@link #e}. */
        public ViewGroup b;
        public int c = -1;
        /** Whether the page shows a progress bar while loading. */
        public boolean d;
        public ViewGroup.LayoutParams e;
        public WebViewClient f;
        public WebChromeClient g;
        public WebSettingsHandle h;
        /** Kept as given: the page adds no JavaScript interfaces that a check would cover. */
        public SecurityType i = SecurityType.DEFAULT_CHECK;
        /** The web layout: the view added to the parent and the WebView inside it. */
        public IWebLayout j;
        /** Kept as given: the host's WebViewClient decides on URLs of other schemes. */
        public boolean k;
        /** 1 when the page belongs to a fragment. */
        public int l;

        public AgentBuilder(Activity activity, Fragment fragment) {
            this.a = activity;
            this.fragment = fragment;
            this.l = fragment != null ? 1 : 0;
        }
    }

    /** A built page that is made ready once. */
    public static class c_2 {
        public final AgentWeb a;
        /** Whether the page is ready. */
        public boolean b;

        public c_2(AgentWeb agentWeb) {
            this.a = agentWeb;
        }

        public c_2 a() {
            if (!b) {
                a.ready();
                b = true;
            }
            return this;
        }
    }
}
