package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_CollList;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a loaded native ad in the bookmark screen's ad placeholder, replacing the one shown before.
 */
public class CollListNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Act_CollList owner;

    public CollListNativeAdListener(Act_CollList owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        if (owner.nativeAd != null) {
            owner.nativeAd.destroy();
        }
        owner.nativeAd = nativeAd;
        NativeAdView adView = (NativeAdView) owner.getLayoutInflater().inflate(R.layout.small_native_google_ads_layout, null);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.getIconView().setVisibility(View.GONE);
        adView.setNativeAd(nativeAd);
        owner.tempLayout.setVisibility(View.GONE);
        owner.bottomLayout.setVisibility(View.VISIBLE);
        owner.adPlaceholder.removeAllViews();
        owner.adPlaceholder.addView(adView);
    }
}
