package app.ads;

// Stand-in (see package-info).
public interface kc1 {
    void b(Object result);

    void m(Throwable error);
}
