package app.ads;

// Stand-in (see package-info).
public interface e50 {
    void d(Object event, l6_2 flags);
}
