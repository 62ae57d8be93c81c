package com.google.android.gms.internal.ads;

// Stand-in (see package-info).
public class i1_2 {
}
