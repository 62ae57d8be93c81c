// Stand-in for the Google Mobile Ads SDK (see com.google.android.gms.ads.AdRequest).
package com.google.android.gms.ads.initialization;

/** Called once SDK start-up is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
