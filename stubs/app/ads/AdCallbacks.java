package app.ads;

// Stand-in (see package-info).
public class AdCallbacks {
    public Object failureTarget;
    public Object listener;
}
