package com.google.android.gms.internal.ads;

// Stand-in (see package-info).
public class h1_2 {
}
