package t6;

// Stand-in (see package-info).
public interface i2_2 {
    Object zza_6();
}
