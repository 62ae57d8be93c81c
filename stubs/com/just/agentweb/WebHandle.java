// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the names they use.
package com.just.agentweb;

import android.webkit.WebView;

/** The page's WebView, handed to the host for its pause, resume and destroy calls. */
public class WebHandle {
    public final WebView webView;

    public WebHandle(WebView webView) {
        this.webView = webView;
    }
}
