package app.ads;

// Stand-in (see package-info).
public class vw {
    public void u() {
    }
}
