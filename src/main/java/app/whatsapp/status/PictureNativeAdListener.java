/*
 * Renders a newly loaded native ad into the picture activity's ad placeholder. It first releases
 * any ad the activity already held and swaps the top container for the placeholder. It then
 * inflates the small native ad layout, registers its icon, headline, body and call-to-action
 * views, and fills each asset or hides its view when the asset is missing. Finally it attaches the
 * ad to that view and makes the view the only child of the placeholder.
 */
package app.whatsapp.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.listeners.NativeAdCtaHelper;
import app.ui.listeners.NativeAdIconHelper;
import app.ui.listeners.NativeAdTextHelper;
import app.ui.listeners.NativeAdViewHelper;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.whatsapp.Picture_Activity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class PictureNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    private final Picture_Activity activity;

    public PictureNativeAdListener(Picture_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The previous ad is destroyed before the field is overwritten, because afterwards no
        // reference to it remains to release it.
        if (activity.nativeAd != null) activity.nativeAd.destroy();
        activity.nativeAd = nativeAd;

        activity.adTopContainer.setVisibility(View.GONE);
        activity.adPlaceholder.setVisibility(View.VISIBLE);

        NativeAdView nativeAdView = (NativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.small_native_google_ads_layout, null);

        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));

        // When the headline binding returns null, the body is made INVISIBLE, which keeps its
        // layout space, and is left unfilled.
        if (NativeAdTextHelper.bindHeadline(nativeAd, (TextView) nativeAdView.getHeadlineView()) == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            TextView bodyView = (TextView) NativeAdViewHelper.setBodyVisibility(nativeAdView, View.VISIBLE);
            bodyView.setText(nativeAd.getBody());
        }

        // A missing icon uses GONE, so its space collapses, while a missing body or call to action
        // uses INVISIBLE and keeps its space.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdIconHelper.bindIcon(nativeAd, (ImageView) nativeAdView.getIconView(), nativeAdView, View.VISIBLE);
        }

        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            TextView ctaView = (TextView) NativeAdCtaHelper.setCallToActionVisibility(nativeAdView, View.VISIBLE);
            ctaView.setText(nativeAd.getCallToAction());
        }

        // setNativeAd comes after the asset views are registered and filled, so the ad is tied to
        // the views it actually shows.
        nativeAdView.setNativeAd(nativeAd);
        // Clearing first keeps the placeholder at a single ad view when ads load more than once.
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(nativeAdView);
    }
}
