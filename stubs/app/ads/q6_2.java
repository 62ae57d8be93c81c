package app.ads;

// Stand-in (see package-info).
public interface q6_2 {
    void zza_4();
}
