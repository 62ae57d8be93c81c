package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.z1_2;

// Stand-in (see package-info).
public class zzs {
    public static void zzb() {
    }

    public static void zzc() {
    }

    public static z1_2 zzg() {
        return new z1_2();
    }
}
