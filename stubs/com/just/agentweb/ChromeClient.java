// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the names they use.
package com.just.agentweb;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** The page's WebChromeClient; it moves the page's progress bar. */
public class ChromeClient extends WebChromeClient {
    private ProgressLoader indicator;

    void attachIndicator(ProgressLoader indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (indicator != null) {
            indicator.setProgress(newProgress);
        }
    }
}
