package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_Download;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Does nothing when the downloading screen's native ad fails to load; the placeholder stays.
 */
public class AdFailureListener extends AdListener {
    public AdFailureListener(Act_Download activity) {
    }

    /**
     * No retry and no layout change follow a failure, unlike the bookmark and history screens,
     * which hide their ad area.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
