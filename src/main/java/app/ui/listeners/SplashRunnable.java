/*
 * Decides where the loading screen goes when its splash timer fires, based on the static state in
 * SplashOpenAds. If an app-open ad is ready and ads are not disabled, it shows the ad with a
 * SplashAdShowCallback and leaves the screen open; in every other case it opens Act_Main and
 * finishes the loading screen. Each path that opens Act_Main here leaves isAdDisabled true, so
 * later runs skip the ad.
 */
package app.ui.listeners;

import android.content.Intent;

import com.cytato.hdvideodownloadermp4.SplashOpenAds;
import com.cytato.hdvideodownloadermp4.ui.Act_Loading;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads2.AdUnits;
import app.ads2.SplashAdLoadCallback;
import app.ads2.SplashAdShowCallback;

public class SplashRunnable implements Runnable {
    public final Act_Loading activity;

    public SplashRunnable(Act_Loading loading) {
        this.activity = loading;
    }

    @Override
    public void run() {
        // An ad was already shown earlier, so the splash goes straight to the main screen.
        if (SplashOpenAds.hasShownAd) {
            Act_Loading loading = this.activity;
            SplashOpenAds.isAdDisabled = true;
            loading.startActivity(new Intent(loading, Act_Main.class));
            loading.finish();
        } else if (SplashOpenAds.isAdAvailable()) {
            Act_Loading loading = this.activity;
            if (!SplashOpenAds.isAdDisabled) {
                if (SplashOpenAds.isAdAvailable()) {
                    // The show callback is attached before show(), and the method returns without
                    // finishing the loading screen, so what follows the ad is left to
                    // SplashAdShowCallback.
                    SplashOpenAds.appOpenAd.setFullScreenContentCallback(new SplashAdShowCallback(loading));
                    SplashOpenAds.appOpenAd.show(loading);
                    return;
                } else if (!SplashOpenAds.isLoadingAd && !SplashOpenAds.isAdAvailable()) {
                    // The flag is set before the load starts, so another run of this check does
                    // not begin a second load.
                    SplashOpenAds.isLoadingAd = true;
                    AppOpenAd.load(SplashOpenAds.application, AdUnits.appOpenAdUnitId0, new AdManagerAdRequest.Builder().build(), 1, new SplashAdLoadCallback());
                }
                // The ad expired since the outer check, so as when no ad is ready the main screen opens.
                SplashOpenAds.isAdDisabled = true;
                loading.startActivity(new Intent(loading, Act_Main.class)); loading.finish();
            } else { // ads already disabled: nothing to show, so the splash must still hand over
                loading.startActivity(new Intent(loading, Act_Main.class)); loading.finish(); }
        } else {
            Act_Loading loading = this.activity;
            SplashOpenAds.isAdDisabled = true;
            loading.startActivity(new Intent(loading, Act_Main.class));
            loading.finish();
        }
    }
}
