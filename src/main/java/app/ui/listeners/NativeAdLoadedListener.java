/*
 * Places a freshly loaded native ad on Act_Download. It destroys the ad held before, stores the
 * new one on the activity, hides the temporary layout in favour of the ad placeholder, and
 * inflates small_native_google_ads_layout as a NativeAdView. Each asset view is registered, filled
 * when the ad supplies that asset and hidden otherwise. setNativeAd then attaches the ad, and the
 * new view replaces the placeholder's children.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_Download;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a loaded native ad in the downloading screen's ad container, replacing the one shown before.
 */
public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Act_Download activity;

    public NativeAdLoadedListener(Act_Download activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Destroys the previous ad before its reference is overwritten, so its resources are
        // released. On the first load the field is null.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = nativeAd;
        activity.tempLayout.setVisibility(View.GONE);
        activity.adPlaceholder.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.small_native_google_ads_layout, null);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // bindHeadline sets the headline and returns the body, so this check is about the body. An
        // ad without body text gets an INVISIBLE body view, which still keeps its space.
        if (NativeAdTextHelper.bindHeadline(nativeAd, (TextView) adView.getHeadlineView()) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdViewHelper.setBodyVisibility(adView, View.VISIBLE)).setText(nativeAd.getBody());
        }
        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE and frees its space, while the body and call-to-action
            // views stay INVISIBLE.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdIconHelper.bindIcon(nativeAd, (ImageView) adView.getIconView(), adView, View.VISIBLE);
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdCtaHelper.setCallToActionVisibility(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }
        // Registers the ad only after all asset views have been registered and filled.
        adView.setNativeAd(nativeAd);
        // Clears the earlier ad view so that the placeholder holds a single ad.
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }
}
