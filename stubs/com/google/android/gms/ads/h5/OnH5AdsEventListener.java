package com.google.android.gms.ads.h5;

// Stand-in (see package-info).
public interface OnH5AdsEventListener {
    void onH5AdsEvent(String event);
}
