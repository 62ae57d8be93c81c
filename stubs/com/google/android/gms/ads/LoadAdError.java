// Stand-in for the Google Mobile Ads SDK (see AdRequest).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** The error a failed ad load reports. */
public class LoadAdError extends AdError {
    static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** Calls {@code onFailure} later on the main looper with the "no fill" error that an offline device gets. */
    public static void postNoFill(final NoFillCallback onFailure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFailure.onNoFill(new LoadAdError(NO_FILL, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }

    /** Receives the posted "no fill" error. */
    public interface NoFillCallback {
        void onNoFill(LoadAdError error);
    }
}
