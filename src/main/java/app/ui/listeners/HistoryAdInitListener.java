/*
 * Ad-initialization listener tied to the history list screen. Its constructor and its completion
 * callback are both empty, so completion has no effect here.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class HistoryAdInitListener implements OnInitializationCompleteListener {

    public HistoryAdInitListener(Act_HistoryList activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
