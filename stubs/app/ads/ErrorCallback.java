package app.ads;

// Stand-in (see package-info).
public interface ErrorCallback {
    void onError(Object error);
}
