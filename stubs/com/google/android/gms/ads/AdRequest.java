// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): the public members the
// app calls. Every ad load fails the way an offline device's does ("no fill"), on the main looper.
package com.google.android.gms.ads;

/** An ad request; the stand-in carries no targeting. */
public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
