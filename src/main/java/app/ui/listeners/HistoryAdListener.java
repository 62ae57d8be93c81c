package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Native-ad load events of the Act_HistoryList screen: with no ad, the ad area is hidden.
 */
public class HistoryAdListener extends AdListener {
    public final Act_HistoryList owner;

    public HistoryAdListener(Act_HistoryList owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Hiding _bottomFrame removes the whole ad area, so no empty space is left.
        owner._bottomFrame.setVisibility(android.view.View.GONE);
    }
}
