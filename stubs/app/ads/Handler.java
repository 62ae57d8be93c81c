package app.ads;

// Stand-in (see package-info).
public interface Handler {
    void applyBundle(BundleSink sink);
}
