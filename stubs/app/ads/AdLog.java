package app.ads;

// Stand-in (see package-info).
public class AdLog {
    public static void error(String message, Throwable cause) {
    }

    public static void warn(String message, Throwable cause) {
    }
}
