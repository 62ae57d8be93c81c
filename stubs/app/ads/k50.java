package app.ads;

// Stand-in (see package-info).
public class k50 {
    public static void zzd(String message) {
    }

    public static void zzf(String message) {
    }

    public static void zzg(String message, Throwable error) {
    }

    public static void zzh(String message) {
    }

    public static void zzi(String message) {
    }
}
