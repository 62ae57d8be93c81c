package app.ads;

// Stand-in (see package-info).
public class JsonFields {
    public static final Object DEFAULT = new Object();
}
