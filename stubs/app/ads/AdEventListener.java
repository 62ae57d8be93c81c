package app.ads;

// Stand-in (see package-info).
public interface AdEventListener {
    void onEvent(AdEventInfo event);
}
