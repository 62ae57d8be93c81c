// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the names they use.
package com.just.agentweb;

import android.webkit.DownloadListener;
import android.webkit.WebView;

/** Installs a WebView's listeners. */
public interface WebListenerManager {
    WebListenerManager setDownloadListener(WebView webView, DownloadListener listener);
}
