// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the names they use.
package com.just.agentweb;

import android.text.TextUtils;
import android.webkit.WebView;

/** Loads URLs into the page; an empty URL loads nothing. */
public class UrlLoader {
    private final WebView webView;

    public UrlLoader(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void reload() {
        webView.reload();
    }
}
