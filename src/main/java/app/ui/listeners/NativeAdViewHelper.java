/*
 * Sets the body view's visibility on a native ad view and returns that body view, so the caller
 * can set its text in the same expression.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewHelper {
    public static View setBodyVisibility(NativeAdView nativeAdView, int visibility) {
        nativeAdView.getBodyView().setVisibility(visibility);
        return nativeAdView.getBodyView();
    }
}
