package app.ads;

// Stand-in (see package-info).
public class wh {
    public static void e(Object value) {
    }

    public static void g(Object value, String name) {
    }
}
