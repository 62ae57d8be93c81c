/*
 * Loads and shows an app open ad from a separate ad unit each time the process comes to the
 * foreground. Activity callbacks record the last started activity while ads are not disabled. The
 * ON_START observer either shows the cached ad there with a SplashAdShowCallback, or starts a load
 * handled by SplashAdLoadCallback when no ad is fresh and none is loading. Ad state lives in
 * static fields, so it outlives any one instance.
 */
package com.cytato.hdvideodownloadermp4;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads2.AdUnits;
import app.ads2.SplashAdLoadCallback;
import app.ads2.SplashAdShowCallback;

import androidx.lifecycle.LifecycleObserver;

public class SplashOpenAds implements
        Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public static AppOpenAd appOpenAd = null;
    /**
     * Set true before each request. Nothing in this class clears it, so once it is set no further
     * load starts here until other code resets it.
     */
    public static boolean isLoadingAd = false;
    public static boolean hasShownAd = false;
    public static boolean isAdDisabled = false;

    public static long loadTime = 0;

    public Activity currentActivity;

    public static Base_App application;

    public SplashOpenAds(Base_App app) {
        application = app;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Returns whether an ad is loaded and less than four hours old. */
    public static boolean isAdAvailable() {
        // The same four-hour window as above (14400000 ms). Here loadTime is static and is not set
        // anywhere in this class.
        return appOpenAd != null && (new Date().getTime() - loadTime < 14400000L);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        // While ads are disabled, currentActivity keeps whatever value it had before.
        if(!isAdDisabled)
            currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

        // Null until some activity has started while ads were enabled.
        final Activity _currentActivity = this.currentActivity;

        if(!isAdDisabled) {

            if (!isAdAvailable()) {

                if (!isLoadingAd) {

                    if (!isAdAvailable()) {

                        isLoadingAd = true;

                        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();

                        // Requested on the application context rather than an activity; the result
                        // goes to a new SplashAdLoadCallback.
                        AppOpenAd.load(
                                application, AdUnits.appOpenAdUnitId0, request,
                                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new SplashAdLoadCallback());

                    }
                }
            } else {

                // The content callback is attached before show, so it is in place for the ad's
                // first full-screen event.
                appOpenAd.setFullScreenContentCallback(new SplashAdShowCallback(_currentActivity));
                appOpenAd.show(_currentActivity);

            }
        }

    }

}
