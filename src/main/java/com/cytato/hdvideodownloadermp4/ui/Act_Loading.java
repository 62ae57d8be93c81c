package com.cytato.hdvideodownloadermp4.ui;

import android.os.Handler;
import android.os.Looper;

import app.ads2.BaseActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.ui.listeners.ConfigFetchCallback;
import app.ui.listeners.SplashRunnable;
import app.ui2.FirstInfoEmitter;
import app.ui2.FirstInfoObserver;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.SplashOpenAds;
import com.cytato.hdvideodownloadermp4.base.Base_App;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Launcher: fetches the remote config and the server's first info, lets the splash app-open ad
 * load, then hands over to Act_Main through SplashRunnable.
 */
public class Act_Loading extends BaseActivity {

    /** Time the splash ad gets to load before SplashRunnable decides. */
    public static final long SPLASH_DELAY_MS = 3000;

    /**
     * Static, so it outlives this instance; true from onPause until the next onResume.
     */
    public static boolean wasPaused;

    public FirebaseRemoteConfig remoteConfig;
    public Handler handler;
    public SplashRunnable splashRunnable;

    @Override
    public int layoutId() {
        return R.layout.act_loading;
    }

    @Override
    public void initViews() {
        Base_App app = Base_App.getInstance();
        // Built for its effect on app; the reference is not kept.
        new SplashOpenAds(app);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        // The listener is tied to this activity, so Play services removes it when the activity
        // stops.
        remoteConfig.fetch().addOnCompleteListener(this, new ConfigFetchCallback(this));
        // The emitter runs on the io scheduler and the observer on the main thread.
        Observable.create(new FirstInfoEmitter(app))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FirstInfoObserver(app, this));
    }

    @Override
    public void initData() {
        // Main looper, so the splash runnable runs on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        splashRunnable = new SplashRunnable(this);
        handler.postDelayed(splashRunnable, SPLASH_DELAY_MS);
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        wasPaused = false;
    }

    @Override
    public void onDestroy() {
        // Leaving the loading screen by back must not open the main screen afterwards.
        if (handler != null) {
            handler.removeCallbacks(splashRunnable);
        }
        super.onDestroy();
    }
}
