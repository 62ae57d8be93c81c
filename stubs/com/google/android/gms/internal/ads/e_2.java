package com.google.android.gms.internal.ads;

// Stand-in (see package-info).
public class e_2 {
    public static void e(int index, int size) {
    }
}
