/*
 * Records the outcome of an app-open ad load in static fields of SplashOpenAds. A loaded ad is
 * stored with its load time in epoch milliseconds and flagged as not yet shown. A failure only
 * updates the loading and shown flags.
 */
package app.ads2;

import com.cytato.hdvideodownloadermp4.SplashOpenAds;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class SplashAdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    @Override
    public void onAdLoaded(AppOpenAd ad) {
        SplashOpenAds.appOpenAd = ad;
        SplashOpenAds.isLoadingAd = false;
        SplashOpenAds.hasShownAd = false;
        SplashOpenAds.loadTime = new Date().getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        SplashOpenAds.isLoadingAd = false;
        SplashOpenAds.hasShownAd = true;
        loadAdError.getMessage();
    }
}
