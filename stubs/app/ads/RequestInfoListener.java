package app.ads;

// Stand-in (see package-info).
public interface RequestInfoListener {
    void onRequestInfo(RequestInfo info);
}
