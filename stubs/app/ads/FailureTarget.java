package app.ads;

// Stand-in (see package-info).
public class FailureTarget {
    public void setFailed(boolean failed) {
    }
}
