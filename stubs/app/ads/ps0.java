package app.ads;

// Stand-in (see package-info).
public class ps0 {
    public ps0(kc1 callback) {
    }
}
