package com.google.android.gms.internal.ads;

// Stand-in (see package-info).
public class l2_2 {
    public Object i;
    public Object v;
    public Object w;
}
