package app.ads;

// Stand-in (see package-info).
public interface b5_2 {
    c5_2 zza_2();
}
