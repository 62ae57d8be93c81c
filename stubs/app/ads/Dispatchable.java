package app.ads;

// Stand-in (see package-info).
public interface Dispatchable {
    void dispatch(Object result);
}
