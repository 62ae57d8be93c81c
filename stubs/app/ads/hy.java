package app.ads;

// Stand-in (see package-info).
public class hy {
    public hy(xx listener, int kind) {
    }
}
