package app.ads;

// Stand-in (see package-info).
public class rv0 {
    public Object d;
}
