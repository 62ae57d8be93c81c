/*
 * Loads and shows an app open ad when the whole process comes back to the foreground. The
 * constructor registers for activity callbacks and for process lifecycle events. The activity
 * callbacks keep currentActivity at the most recently started or resumed activity. On process
 * start, onStart shows the cached ad in that activity if one is loaded, fresh and not flagged to
 * skip; otherwise it requests a new one. The loaded ad and the flags are static fields shared
 * across instances, while loadTime belongs to each instance.
 */
package com.cytato.hdvideodownloadermp4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads2.AdUnits;
import app.ads2.AppOpenAdCallback;

import androidx.lifecycle.LifecycleObserver;

public class AppOpenManagerNew implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks {

    public static boolean adsEnabled = true;
    public static AppOpenAd appOpenAd = null;
    public static boolean isShowingAd = false;

    /**
     * Milliseconds since the epoch of the last successful load; it stays zero until then, and
     * isAdAvailable also requires appOpenAd to be non-null.
     */
    public long loadTime = 0;
    /**
     * Starts true, so the first ON_START after launch shows nothing even when an ad is ready.
     * onPause overwrites it on every process pause.
     */
    public static boolean  skipAdOnStart = true;

    public Activity currentActivity;

    public Base_App application;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AppOpenManagerNew(Base_App app) {
        this.application = app;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public void loadAd() {
        // Skips the request while a fresh ad is cached, so repeated ON_START events do not reload.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Success stores the ad in the static field and stamps the load time. A failed
                // load changes nothing, so the next ON_START tries again.
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(
                application, AdUnits.appOpenAdUnitId1, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, whether or not it was the current one.
        currentActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    /** An ad counts as available for four hours after loading. */
    public boolean isAdAvailable() {
        // 14400000 ms is 4 × 60 × 60 × 1000, four hours. An ad loaded at time t is still available
        // at t plus 3h59m but not at exactly t plus 4h.
        boolean isFresh = (new Date()).getTime() - this.loadTime < 14400000L;
        return appOpenAd != null && isFresh;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /** Records when the app is paused whether the ad is skipped on the next start. */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Net effect: skipAdOnStart takes the value of adsEnabled.
        if (!adsEnabled) {
            skipAdOnStart = false;
        } else {
            skipAdOnStart = true;
        }
    }

    /** Shows a loaded ad on start unless it is skipped; otherwise loads one. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // While an ad is showing this branch calls loadAd, which returns at once if the cached ad
        // is still fresh.
        if (isShowingAd || !isAdAvailable()) {
            loadAd();
        } else {
            if (!skipAdOnStart) {
                AppOpenAdCallback adCallback = new AppOpenAdCallback(this);

                appOpenAd.show(currentActivity);

                appOpenAd.setFullScreenContentCallback(adCallback);
            }
        }
    }
}
