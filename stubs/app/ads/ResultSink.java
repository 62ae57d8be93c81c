package app.ads;

// Stand-in (see package-info).
public interface ResultSink {
    void onResult(Object result);
}
