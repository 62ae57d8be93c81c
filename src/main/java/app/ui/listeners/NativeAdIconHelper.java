package app.ui.listeners;

import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows the ad's icon and sets the icon view's visibility.
 */
public final class NativeAdIconHelper {
    /**
     * Call only when nativeAd.getIcon() is not null. NativeAdLoadedListener checks that before
     * calling.
     */
    public static void bindIcon(NativeAd nativeAd, ImageView iconView, NativeAdView nativeAdView, int visibility) {
        iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
        nativeAdView.getIconView().setVisibility(visibility);
    }
}
