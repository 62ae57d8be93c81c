package app.ui.listeners;

import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows the ad's headline and returns its body text (null when the ad has none).
 */
public final class NativeAdTextHelper {
    /**
     * Returns the body so the caller can set the body's visibility in one expression.
     */
    public static String bindHeadline(NativeAd nativeAd, TextView headlineView) {
        headlineView.setText(nativeAd.getHeadline());
        return nativeAd.getBody();
    }
}
