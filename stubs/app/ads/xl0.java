package app.ads;

// Stand-in (see package-info).
public class xl0 {
    public xl0(ef0 loader, kc1 callback) {
    }
}
