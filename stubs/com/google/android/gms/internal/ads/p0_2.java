package com.google.android.gms.internal.ads;

// Stand-in (see package-info).
public class p0_2 {
}
