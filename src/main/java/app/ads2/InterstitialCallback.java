package app.ads2;

import android.app.Activity;

import com.cytato.hdvideodownloadermp4.AppOpenManagerNew;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callback for interstitials loaded by InterstitialManager. It drives the shared cooldown and show
 * counters.
 */
public class InterstitialCallback extends FullScreenContentCallback {

    public final Activity owner;

    public InterstitialCallback(Activity owner) {
        this.owner = owner;
    }

    /**
     * Called when fullscreen content has been dismissed.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        // Closing the ad starts a cooldown of cooldownMs: 30000 ms with 1000 ms ticks, so 30
        // ticks. Frequency-gated shows are blocked until CooldownTimer.onFinish clears it.
        AppOpenManagerNew.adsEnabled = false;
        InterstitialManager.cooldown = true;
        new CooldownTimer(InterstitialManager.cooldownMs,1000).start();
    }

    /**
     * Called when fullscreen content failed to show.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InterstitialManager.interstitialAd = null;
        InterstitialManager.loadFailed = true;
    }

    /** Called when fullscreen content is shown. */
    @Override
    public void onAdShowedFullScreenContent() {
        // showCount is counted on show, not on dismiss. Preloading the next ad here stops once
        // showCount reaches maxShowCount.
        InterstitialManager.hasShown = true;
        InterstitialManager.showCount++;
        AppOpenManagerNew.adsEnabled = true;
        InterstitialManager.loadAd(owner);
    }
}
