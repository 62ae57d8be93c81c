package app.ads;

// Stand-in (see package-info).
public interface ResponseListener {
    void onResponse(ResponseHolder response);
}
