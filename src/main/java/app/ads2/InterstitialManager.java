/*
 * Loads and shows one interstitial ad at a time, keeping all state in static fields shared with
 * InterstitialCallback and CooldownTimer. loadAd stores a loaded ad and attaches an
 * InterstitialCallback, which records shows, reloads and starts the cooldown. Before the first
 * show (hasShown), showAd shows any held ad at once. After it, showAd shows only on every few
 * calls and only outside the cooldown. A failed load is retried from showAd when the network is
 * connected.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cytato.hdvideodownloadermp4.AppOpenManagerNew;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialManager {
    /**
     * Cap on shows. Once showCount equals it, loadAd stops loading and showAd stops showing after
     * the first ad.
     */
    public static int maxShowCount = 4;
    public static int showCount = 0;
    public static int actionCount = 0;
    public static int showInterval = 2;
    public static int cooldownMs = 30000;
    public static InterstitialAd interstitialAd;
    public static boolean isLoading;
    public static boolean loadFailed;
    public static boolean cooldown = false;
    public static boolean hasShown = false;



    public static void loadAd(final Activity activity) {

        if (showCount == maxShowCount)
            return;
        loadFailed = false;

        // Create an AdRequest object
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activity,AdUnits.interstitialAdUnitId0, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        InterstitialManager.loadFailed = false;
                        InterstitialManager.interstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(activity));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        InterstitialManager.interstitialAd = null;
                        InterstitialManager.loadFailed = true;
                    }
                });
    }

    public static void showAd(final Activity activity){
        if (!InterstitialManager.hasShown){
            if (InterstitialManager.interstitialAd == null){
                // With no ad held, a reload is tried only after a failed load and with a connected
                // network. A load still in flight leaves loadFailed false, so no duplicate request
                // is made.
                if (isNetworkConnected(activity) && InterstitialManager.loadFailed){
                    loadAd(activity);
                }
            }
            else {
                AppOpenManagerNew.adsEnabled = true;
                InterstitialManager.interstitialAd.show(activity);
            }
        }
        else {
            actionCount++;
            if (InterstitialManager.interstitialAd == null){
                if (isNetworkConnected(activity) && InterstitialManager.loadFailed){
                    loadAd(activity);
                }
            }
            else {
                // Worked example with showInterval 2: actionCount reaches 3 on the third call. The
                // ad shows then if the cooldown is off and the cap is not reached, and the count
                // restarts at 0. Calls made during the cooldown keep counting.
                boolean showAd = actionCount > showInterval && !cooldown;
                showAd = showAd && showCount != maxShowCount;
                if (showAd) actionCount = 0;
                else showAd = false;
                if (showAd) InterstitialManager.interstitialAd.show(activity);
            }
        }
    }

    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
