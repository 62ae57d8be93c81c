package app.ads;

// Stand-in (see package-info).
public class n50 {
    public int i;
}
