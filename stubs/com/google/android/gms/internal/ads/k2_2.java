package com.google.android.gms.internal.ads;

import app.ads.StateListener;

// Stand-in (see package-info).
public class k2_2 {
    public StateListener t;
}
