package app.ads;

// Stand-in (see package-info).
public interface TimedListener {
    void onTimedEvent(EventSource source, int index, long timestamp);
}
