package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.SplashOpenAds;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.ui.Act_Loading;

import app.ads2.AdUnits;
import app.ads2.InterstitialManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Runs after the remote config fetch; on success it activates the new config and overrides ad
 * settings.
 */
public class ConfigFetchCallback implements OnCompleteListener<Void> {
    public final Act_Loading loading;
    public ConfigFetchCallback(final Act_Loading loading) {
        this.loading = loading;
    }
    @Override
    public void onComplete(Task<Void> task) {
        // On failure nothing changes, and the built-in ad IDs and limits stay in use.
        if (task.isSuccessful()) {
            final FirebaseRemoteConfig remoteConfig = this.loading.remoteConfig;
            // Activate the fetched config when it differs from the active one
            remoteConfig.activate();
            final String str = remoteConfig.getString("google_native_banner");
            // matches("") is true only for an empty string; empty values keep the current setting.
            if (!str.matches("")) {
                AdUnits.nativeAdUnitId1 = str;
            }
            String str2 = remoteConfig.getString("splash_appopen");
            if (!str2.matches("")) {
                // Updates the splash ad unit before any reload further down.
                AdUnits.appOpenAdUnitId0 = str2;
            }
            String str3 = remoteConfig.getString("google_native");
            if (!str3.matches("")) {
                AdUnits.nativeAdUnitId0 = str3;
            }
            String str4 = remoteConfig.getString("googal_adeptive_banner");
            if (!str4.matches("")) {
                AdUnits.bannerAdUnitId0 = str4;
            }
            String str5 = remoteConfig.getString("Google_inter_load");
            if (!str5.matches("")) {
                AdUnits.interstitialAdUnitId0 = str5;
            }
            String str6 = remoteConfig.getString("google_appopen");
            if (!str6.matches("")) {
                AdUnits.appOpenAdUnitId1 = str6;
            }
            String str7 = remoteConfig.getString("ginter_max_inter_ads_show");
            if (!str7.matches("")) {
                // parseInt throws NumberFormatException on a non-numeric value, which aborts the
                // rest of this callback.
                InterstitialManager.maxShowCount = Integer.parseInt(str7);
            }
            String str8 = remoteConfig.getString("ginter_gapbetweentwointer");
            if (!str8.matches("")) {
                InterstitialManager.showInterval = Integer.parseInt(str8);
            }
            String str9 = remoteConfig.getString("ginter_CountDownTimer");
            if (!str9.matches("")) {
                InterstitialManager.retryDelayMs = Integer.parseInt(str9);
            }
            String str10 = remoteConfig.getString("firsttime");
            if (!str10.matches("")) {
                // parseBoolean gives false for anything except "true" in any letter case.
                InterstitialManager.hasShown = Boolean.parseBoolean(str10);
            }
            String online_splashappopen = remoteConfig.getString("online_splashappopen");
            // Only the exact value "yes" triggers an immediate reload.
            if (online_splashappopen.matches("yes")) {
                // Clears the cached ad and the loading flag so the new SplashOpenAds instance can
                // load with the updated unit ID.
                SplashOpenAds.appOpenAd = null;
                SplashOpenAds.isLoadingAd = false;
                new SplashOpenAds(Base_App.getInstance());
            }
        }
    }
}
