package app.ads;

// Stand-in (see package-info).
public class se0 {
    public se0(com.google.android.gms.internal.ads.l2_2 config) {
    }
}
