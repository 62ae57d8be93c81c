package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.TabFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Native-ad load events of the TabFragment screen: with no ad, the ad area is hidden.
 */
public class TabAdListener extends AdListener {
    public final TabFragment owner;

    public TabAdListener(TabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Only failure is handled here. On success, SmallNativeAdBinder makes bottomLayout
        // visible.
        owner.bottomLayout.setVisibility(android.view.View.GONE);
    }
}
