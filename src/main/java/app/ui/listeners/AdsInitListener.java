package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.TabFragment;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Mobile Ads start-up callback of a tab page; nothing waits on it.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    public AdsInitListener(TabFragment fragment) {
    }

    /**
     * The per-adapter status is not read; completion changes nothing in the tab.
     */
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
