/*
 * Applies Firebase Remote Config values once the fetch started by the loading screen completes. On
 * success it activates the values, then copies each non-empty one into the static ad unit ids in
 * AdUnits and the interstitial settings in InterstitialManager, so a blank key keeps the value
 * already there. A failed fetch changes nothing. When online_splashappopen is "yes", it also
 * clears the cached splash app-open ad and the loading flag and then builds a new SplashOpenAds
 * for the application.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.SplashOpenAds;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.ui.Act_Loading;

import app.ads2.AdUnits;
import app.ads2.InterstitialManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ConfigFetchCallback implements OnCompleteListener<Void> {
    public final Act_Loading loading;
    public ConfigFetchCallback(final Act_Loading loading) {
        this.loading = loading;
    }
    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            final FirebaseRemoteConfig remoteConfig = this.loading.remoteConfig;
            // Activate the fetched config when it differs from the active one
            remoteConfig.activate();
            final String nativeBannerId = remoteConfig.getString("google_native_banner");
            // matches("") is true only for the empty string, so each check means "non-empty"; a
            // value made only of spaces still counts and is copied.
            if (!nativeBannerId.matches("")) {
                AdUnits.nativeAdUnitId1 = nativeBannerId;
            }
            String splashAppOpenId = remoteConfig.getString("splash_appopen");
            if (!splashAppOpenId.matches("")) {
                AdUnits.appOpenAdUnitId0 = splashAppOpenId;
            }
            String nativeId = remoteConfig.getString("google_native");
            if (!nativeId.matches("")) {
                AdUnits.nativeAdUnitId0 = nativeId;
            }
            String adaptiveBannerId = remoteConfig.getString("googal_adeptive_banner");
            if (!adaptiveBannerId.matches("")) {
                AdUnits.bannerAdUnitId0 = adaptiveBannerId;
            }
            String interstitialId = remoteConfig.getString("Google_inter_load");
            if (!interstitialId.matches("")) {
                AdUnits.interstitialAdUnitId0 = interstitialId;
            }
            String appOpenId = remoteConfig.getString("google_appopen");
            if (!appOpenId.matches("")) {
                AdUnits.appOpenAdUnitId1 = appOpenId;
            }
            String maxInterAdsShow = remoteConfig.getString("ginter_max_inter_ads_show");
            if (!maxInterAdsShow.matches("")) {
                // The number is stored as parsed, so "3" sets the count to 3; text that is not an
                // integer, such as "3.5", throws NumberFormatException out of onComplete, and keys
                // read after it are not applied.
                InterstitialManager.maxShowCount = Integer.parseInt(maxInterAdsShow);
            }
            String gapBetweenInters = remoteConfig.getString("ginter_gapbetweentwointer");
            if (!gapBetweenInters.matches("")) {
                InterstitialManager.showInterval = Integer.parseInt(gapBetweenInters);
            }
            String countDownTimer = remoteConfig.getString("ginter_CountDownTimer");
            if (!countDownTimer.matches("")) {
                InterstitialManager.cooldownMs = Integer.parseInt(countDownTimer);
            }
            String firstTime = remoteConfig.getString("firsttime");
            if (!firstTime.matches("")) {
                // parseBoolean gives true only for "true" in any letter case, so any other
                // non-empty text, such as "yes", sets false.
                InterstitialManager.hasShown = Boolean.parseBoolean(firstTime);
            }
            String onlineSplashAppOpen = remoteConfig.getString("online_splashappopen");
            // The match is exact and case-sensitive, so "Yes" or "yes " does not restart the
            // splash ad.
            if (onlineSplashAppOpen.matches("yes")) {
                // Both static fields are reset before the new instance is built, so it does not
                // start from the old ad or from a load still marked in progress.
                SplashOpenAds.appOpenAd = null;
                SplashOpenAds.isLoadingAd = false;
                new SplashOpenAds(Base_App.getInstance());
            }
        }
    }
}
