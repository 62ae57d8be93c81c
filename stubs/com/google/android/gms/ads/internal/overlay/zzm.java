package com.google.android.gms.ads.internal.overlay;

import android.content.Context;

// Stand-in (see package-info).
public class zzm {
    public static void zza(Context context, AdOverlayInfoParcel info, boolean fromAdapter) {
    }
}
