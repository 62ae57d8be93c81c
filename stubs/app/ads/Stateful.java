package app.ads;

// Stand-in (see package-info).
public interface Stateful {
    void notifyState(boolean state, long time);
}
