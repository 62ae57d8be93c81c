package com.google.android.gms.ads.nonagon.signalgeneration;

// Stand-in (see package-info).
public class zzt {
    public final Cache q = new Cache();

    public static void Z2(zzt generator, String event, String key, String value) {
    }

    /** The request cache. */
    public static class Cache {
        public void zza(String requestId, String request) {
        }
    }
}
