package app.ads;

// Stand-in (see package-info).
public class b80 implements c5_2 {
    public b80(Object context, c5_2 delegate, Object first, Object second, com.google.android.gms.internal.ads.l2_2 config, se0 source) {
    }
}
