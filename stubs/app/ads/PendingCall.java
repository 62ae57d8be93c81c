package app.ads;

// Stand-in (see package-info).
public class PendingCall {
    public Object target;
    public String name;
}
