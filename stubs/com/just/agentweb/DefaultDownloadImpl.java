// Replacement for the AgentWeb library (com.just.agentweb, not served): only what TabFragment,
// Act_Main, MenuItemClickListener and AgentWebSettingsImpl use, under the names they use.
package com.just.agentweb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebView;

/** A download listener that hands each download URL to the system, which opens it in an app that can fetch it. */
public class DefaultDownloadImpl implements DownloadListener {
    private final Activity activity;

    /** The WebView and the last argument (callers pass null) are not read. */
    public DefaultDownloadImpl(Activity activity, WebView webView, Object unused) {
        this.activity = activity;
    }

    /**
     * AgentWeb's class downloads the file itself; this opens the URL instead.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app takes the URL: the download is dropped.
        }
    }
}
