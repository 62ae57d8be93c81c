package app.ads;

// Stand-in (see package-info).
public interface StateListener {
    void onStateChanged(boolean state, long time);
}
