package app.ads;

// Stand-in (see package-info).
public class Default {
    public static final Default INSTANCE = new Default();
}
