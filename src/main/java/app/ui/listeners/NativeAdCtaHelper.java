package app.ui.listeners;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Sets the call-to-action view's visibility and returns that view, so the caller can fill it in the
 * same expression.
 */
public final class NativeAdCtaHelper {
    /**
     * Call only after setCallToActionView. NativeAdLoadedListener registers the view before
     * calling this.
     */
    public static View setCallToActionVisibility(NativeAdView nativeAdView, int visibility) {
        nativeAdView.getCallToActionView().setVisibility(visibility);
        return nativeAdView.getCallToActionView();
    }
}
