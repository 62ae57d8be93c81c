package app.ads;

// Stand-in (see package-info).
public class ob0 {
    public ob0(n71 engine) {
    }
}
