/*
 * Ad listener for the download screen. Its constructor ignores its argument and its load-failure
 * callback is empty, so a failed load changes nothing.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_Download1;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class DownloadAdListener extends AdListener {

    public DownloadAdListener(Act_Download1 downloadActivity) {
        
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
