/*
 * Holds static ad unit ID strings and ad-related flags shared across the package, plus a helper
 * that reports whether the device has a connected network. InterstitialManager reads
 * interstitialAdUnitId0 when it requests an ad.
 */
package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;

public class AdUnits {

    public static String nativeAdUnitId0 = "YOUR_NATIVE_AD_UNIT_ID_0";
    public static String nativeAdUnitId1 = "YOUR_NATIVE_AD_UNIT_ID_1";
    public static String appOpenAdUnitId1 = "YOUR_APP_OPEN_AD_UNIT_ID_1";
    public static String bannerAdUnitId0 = "YOUR_BANNER_AD_UNIT_ID_0";
    public static String interstitialAdUnitId0 = "YOUR_INTERSTITIAL_AD_UNIT_ID_0";
    public static String appOpenAdUnitId0 = "YOUR_APP_OPEN_AD_UNIT_ID_0";

    public static boolean adsEnabled = false;

    /** Set once the rating prompt has been offered, so it is offered at most once a run. */
    public static boolean rateDialogShown = false;

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. Any exception thrown while querying is logged and yields false instead of
     * propagating.
     */
    public static boolean isNetworkAvailable(Context ctx){
        try{
            ConnectivityManager connectivityManager= (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connectivityManager.getActiveNetworkInfo()!=null && connectivityManager.getActiveNetworkInfo().isAvailable()
                    && connectivityManager.getActiveNetworkInfo().isConnected();
        }
        catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

}
