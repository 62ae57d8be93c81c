package com.google.android.gms.ads.mediation.customevent;

// Stand-in (see package-info).
public interface CustomEvent {
}
