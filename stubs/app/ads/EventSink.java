package app.ads;

// Stand-in (see package-info).
public interface EventSink {
    void onFailure(Throwable t);
}
