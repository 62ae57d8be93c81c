package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a loaded native ad in the history screen's ad placeholder, replacing the one shown before.
 */
public class HistoryNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Act_HistoryList owner;

    public HistoryNativeAdListener(Act_HistoryList owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The previous ad is destroyed before it is replaced, so the screen holds at most one
        // native ad.
        if (owner._nativeAd != null) {
            owner._nativeAd.destroy();
        }
        owner._nativeAd = nativeAd;
        // SmallNativeAdBinder gets the same four views as in the bookmark screen, in the same
        // order.
        SmallNativeAdBinder.show(owner.getLayoutInflater(), nativeAd, owner._tempFrame, owner._bottomFrame, owner._adFrame);
    }
}
