package com.google.android.gms.internal.ads;

import app.ads.Attachable;

// Stand-in (see package-info).
public class f5_2 {
    public Attachable m;
}
