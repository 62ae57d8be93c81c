package com.google.android.gms.internal.ads;

// Stand-in (see package-info).
public class z1_2 {
    public Object e;
    public Object f;
}
