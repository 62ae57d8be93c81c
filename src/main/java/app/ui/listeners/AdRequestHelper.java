/*
 * Starts an ad load on the given loader using a default request with no extra settings.
 */
package app.ui.listeners;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestHelper {
    public static void loadAd(AdLoader adLoader) {
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
