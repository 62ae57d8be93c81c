/*
 * Ad listener for the video player screen. The constructor keeps nothing, and a failed load
 * triggers no action.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.PlayVideoActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class PlayVideoAdListener extends AdListener {

    public PlayVideoAdListener(PlayVideoActivity playVideoActivity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
