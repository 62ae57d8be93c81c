package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_CollList;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Native-ad load events of the Act_CollList screen: with no ad, the ad area is hidden.
 */
public class CollListAdListener extends AdListener {
    public final Act_CollList owner;

    public CollListAdListener(Act_CollList owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Hiding bottomLayout removes the whole ad area, so no empty space is left.
        owner.bottomLayout.setVisibility(android.view.View.GONE);
    }
}
