package app.ads;

// Stand-in (see package-info).
public class t50 {
    public static final Object f = new Object();
}
