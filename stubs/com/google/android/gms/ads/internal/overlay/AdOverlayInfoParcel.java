package com.google.android.gms.ads.internal.overlay;

// Stand-in (see package-info).
public class AdOverlayInfoParcel {
}
