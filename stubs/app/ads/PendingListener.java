package app.ads;

// Stand-in (see package-info).
public interface PendingListener {
    void onCleared();
}
