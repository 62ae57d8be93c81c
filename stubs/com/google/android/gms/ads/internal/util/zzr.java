package com.google.android.gms.ads.internal.util;

import android.content.Context;

// Stand-in (see package-info).
public class zzr {
    public static void zzN(Context context, String userAgent, String text) {
    }
}
