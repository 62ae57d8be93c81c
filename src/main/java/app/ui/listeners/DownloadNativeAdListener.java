/*
 * Shows a newly loaded native ad in the download screen's ad frame. The screen's previous ad is
 * destroyed before the new one is stored in the screen's field. Then the placeholder frame is
 * hidden and the ad frame shown. A small native ad layout is inflated, bound to the ad's headline,
 * body, icon and call to action, and placed as the frame's only child.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_Download1;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class DownloadNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final Act_Download1 downloadScreen;

    public DownloadNativeAdListener(Act_Download1 downloadScreen) {
        this.downloadScreen = downloadScreen;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {

        // Destroying the old ad before its reference is overwritten releases it, so the screen
        // holds one ad at a time.
        NativeAd previous = downloadScreen._nativeAd;
        if (previous != null) {
            previous.destroy();
        }
        downloadScreen._nativeAd = nativeAd;
        downloadScreen._tempFrame.setVisibility(View.GONE);
        downloadScreen._adFrame.setVisibility(View.VISIBLE);
        // Because the parent is null, the layout root's own layout attributes are not applied.
        // addView below gives it the frame's default params.
        NativeAdView nativeAdView = (NativeAdView) downloadScreen.getLayoutInflater().inflate(R.layout.small_native_google_ads_layout, null);
        // Each asset view is registered on the NativeAdView so the ads SDK knows which views show
        // which ad assets.
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        // NativeAdTextHelper.bindHeadline returns the body text, which decides the body's visibility.
        if (NativeAdTextHelper.bindHeadline(nativeAd, (TextView) nativeAdView.getHeadlineView()) == null) {
            nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdViewHelper.setBodyVisibility(nativeAdView, View.VISIBLE)).setText(nativeAd.getBody());
        }
        // A missing icon is GONE and takes no space. A missing body or call to action is INVISIBLE
        // and keeps its space.
        if (nativeAd.getIcon() == null) {
            nativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdIconHelper.bindIcon(nativeAd, (ImageView) nativeAdView.getIconView(), nativeAdView, View.VISIBLE);
        }
        if (nativeAd.getCallToAction() == null) {
            nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdCtaHelper.setCallToActionVisibility(nativeAdView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }
        // setNativeAd is called only after all asset views are registered and filled, which binds
        // the ad to this view.
        nativeAdView.setNativeAd(nativeAd);

        // Clearing the frame first keeps exactly one ad view in it when ads load again.
        downloadScreen._adFrame.removeAllViews();
        downloadScreen._adFrame.addView(nativeAdView);
    }
}
