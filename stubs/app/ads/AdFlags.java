package app.ads;

// Stand-in (see package-info).
public class AdFlags {
    public static int level;
}
