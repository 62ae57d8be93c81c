package app.ads;

// Stand-in (see package-info).
public class nk0<T> {
    public nk0(Object listener, Object executor) {
    }
}
