package com.google.android.gms.internal.ads;

import app.ads.vw;

// Stand-in (see package-info).
public class x0_2 {
    public final Object a = new Object();
    public int h;
    public vw g;
}
