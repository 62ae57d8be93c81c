package app.ads;

// Stand-in (see package-info).
public interface ia1 {
    void a(String text);
}
