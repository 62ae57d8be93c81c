package com.google.android.gms.ads.internal.util;

// Stand-in (see package-info).
public class zze {
    public static void zza(String message) {
    }
}
