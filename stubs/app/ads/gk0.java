package app.ads;

// Stand-in (see package-info).
public interface gk0 {
}
