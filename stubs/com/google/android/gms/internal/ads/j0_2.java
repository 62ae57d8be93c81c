package com.google.android.gms.internal.ads;

// Stand-in (see package-info).
public class j0_2 {
    public Object e;
}
