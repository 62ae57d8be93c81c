package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_CollList;
import com.google.android.gms.ads.nativead.NativeAd;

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
        // The previous ad is destroyed before it is replaced, so the screen holds at most one
        // native ad.
        if (owner.nativeAd != null) {
            owner.nativeAd.destroy();
        }
        owner.nativeAd = nativeAd;
        SmallNativeAdBinder.show(owner.getLayoutInflater(), nativeAd, owner.tempLayout, owner.bottomLayout, owner.adPlaceholder);
    }
}
