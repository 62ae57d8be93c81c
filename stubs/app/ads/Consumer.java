package app.ads;

// Stand-in (see package-info).
public interface Consumer {
    void accept(Object receiver);
}
