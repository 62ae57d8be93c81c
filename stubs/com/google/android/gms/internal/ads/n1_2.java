package com.google.android.gms.internal.ads;

// Stand-in (see package-info).
public class n1_2 {
    public static n1_2 d(Object context, Object info) {
        return new n1_2();
    }

    public void a(Throwable error, String where) {
    }
}
