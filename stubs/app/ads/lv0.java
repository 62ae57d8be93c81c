package app.ads;

// Stand-in (see package-info).
public class lv0 {
    public Object b;
}
