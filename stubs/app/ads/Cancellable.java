package app.ads;

// Stand-in (see package-info).
public interface Cancellable {
    void clearPending();
}
