package app.ui.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cytato.hdvideodownloadermp4.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Fills the small native-ad layout with a loaded ad and shows it in a screen's ad frame in place of
 * the placeholder; the tab page, the history list and the bookmark list share it.
 */
final class SmallNativeAdBinder {
    private SmallNativeAdBinder() {
    }

    static void show(LayoutInflater inflater, NativeAd nativeAd, FrameLayout tempFrame, FrameLayout bottomFrame, FrameLayout adFrame) {
        // Null parent, because the view is added to adFrame at the end.
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.small_native_google_ads_layout, null);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // This layout never shows the icon, whether or not the ad has one.
        adView.getIconView().setVisibility(View.GONE);
        // Bind the ad only after the asset views are registered and filled.
        adView.setNativeAd(nativeAd);
        // Swap the placeholder for the ad area.
        tempFrame.setVisibility(View.GONE);
        bottomFrame.setVisibility(View.VISIBLE);
        // Clear first so the frame holds only this ad.
        adFrame.removeAllViews();
        adFrame.addView(adView);
    }
}
