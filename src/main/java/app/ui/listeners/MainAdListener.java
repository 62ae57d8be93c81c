/*
 * Reacts to ad events on the main screen: once an ad loads it hides the activity's temporary
 * placeholder layout, and every other event leaves it as it is, so after a failed load the
 * placeholder stays.
 */
package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class MainAdListener extends AdListener {

    public final Act_Main activity;

    public MainAdListener(Act_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // GONE also frees the space the placeholder took in the layout.
        this.activity.adTempLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        // Load failures are silent.
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }
}
