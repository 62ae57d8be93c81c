package app.ads2;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.cytato.hdvideodownloadermp4.SplashOpenAds;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Tracks the app-open ad lifecycle and moves from the splash activity to Act_Main after dismissal.
 */
public class SplashAdShowCallback extends FullScreenContentCallback {

    public final Activity activity;

    /**
     * Constructor for the ad show callback
     */
    public SplashAdShowCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is dropped after dismissal and flagged disabled so it is not shown again this
        // run.
        SplashOpenAds.appOpenAd = null;
        SplashOpenAds.isAdDisabled = true;

        // Created on the calling thread's looper, so the callback must arrive on a thread that has
        // one, such as the main thread.
        Handler handler = new Handler();
        // Initiate intent after a specified delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, Act_Main.class)); // Start the Act_Main activity
                activity.finish(); // Finish the current activity
            }
        }, 50);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        SplashOpenAds.appOpenAd = null;
        // Left enabled after a failed show, so a later attempt is still allowed.
        SplashOpenAds.isAdDisabled = false;
        adError.getMessage();
        // With no ad on screen the splash hands over at once.
        activity.startActivity(new Intent(activity, Act_Main.class));
        activity.finish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        SplashOpenAds.isAdDisabled = true;
    }
}
