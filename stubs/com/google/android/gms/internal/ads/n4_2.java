package com.google.android.gms.internal.ads;

// Stand-in (see package-info).
public class n4_2 {
    public Object c;
}
