package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import app.ads.pc1;

// Stand-in (see package-info).
public class y8_2 {
    public static <T> T a(Object value) {
        return null;
    }

    public static pc1 g(pc1 future, Class<?> type, Object fallback, Executor executor) {
        return future;
    }

    public static pc1 i(pc1 future, Object next, Executor executor) {
        return future;
    }
}
