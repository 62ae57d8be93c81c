package app.ads;

// Stand-in (see package-info).
public interface ResultListener {
    void deliver(AdResult result);
}
