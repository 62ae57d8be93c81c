package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.TabFragment;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a loaded native ad in the tab page's ad placeholder, replacing the one shown before.
 */
public class TabNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final TabFragment owner;

    public TabNativeAdListener(TabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Destroy the ad shown before, then keep the new one so the next load can destroy it.
        if (owner.nativeAd != null) {
            owner.nativeAd.destroy();
        }
        owner.nativeAd = nativeAd;
        // The tab page passes its own placeholder, bottom area and ad frame.
        SmallNativeAdBinder.show(owner.getLayoutInflater(), nativeAd, owner.tempLayout, owner.bottomLayout, owner.adPlaceholder);
    }
}
