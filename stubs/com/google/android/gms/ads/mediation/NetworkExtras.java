package com.google.android.gms.ads.mediation;

// Stand-in (see package-info).
public interface NetworkExtras {
}
