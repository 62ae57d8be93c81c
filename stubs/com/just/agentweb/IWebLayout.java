// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the names they use.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

/** A page layout: the view added to the parent, and the WebView inside it. */
public interface IWebLayout {
    ViewGroup getLayout();

    WebView getWebView();
}
