package app.ads;

// Stand-in (see package-info).
public interface Scheduled {
    void seekAll(long targetTimestamp);

    boolean advanceTo(long targetNextTime);

    long getMinTimestamp();

    long getMinNextTime();

    boolean anyReady();
}
