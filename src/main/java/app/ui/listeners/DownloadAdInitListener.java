package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_Download;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Does nothing when the ads SDK has started for the downloading screen.
 */
public class DownloadAdInitListener implements OnInitializationCompleteListener {
    public DownloadAdInitListener(Act_Download activity) {
    }

    /**
     * The initialization status is not inspected; completion changes nothing on the screen.
     */
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
