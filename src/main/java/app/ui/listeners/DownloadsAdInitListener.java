/*
 * Initialization callback for the Mobile Ads SDK on the Act_Download1 screen. The constructor
 * discards the activity and onInitializationComplete has no body, so finishing start-up triggers
 * nothing.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_Download1;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Does nothing when initialization completes; the screen is not kept.
 */
public class DownloadsAdInitListener implements OnInitializationCompleteListener {

    public DownloadsAdInitListener(Act_Download1 activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
