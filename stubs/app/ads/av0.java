package app.ads;

// Stand-in (see package-info).
public class av0 {
    public Object b;
}
