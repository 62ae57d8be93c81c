package app.ads;

// Stand-in (see package-info).
public class yo {
    public static final Object e3 = Boolean.FALSE;
    public static final Object L4 = Boolean.FALSE;
    public static final Object E4 = Boolean.FALSE;
    public static final Object q0 = 0;
}
