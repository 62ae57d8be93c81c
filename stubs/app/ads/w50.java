package app.ads;

// Stand-in (see package-info).
public interface w50 {
    void zza_7(Object value);
}
