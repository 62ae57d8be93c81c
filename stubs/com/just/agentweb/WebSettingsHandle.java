// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the names they use.
package com.just.agentweb;

import android.webkit.WebView;

/** Applies settings to a WebView. */
public interface WebSettingsHandle {
    WebSettingsHandle configure(WebView webView);
}
