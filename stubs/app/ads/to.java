package app.ads;

// Stand-in (see package-info).
public class to {
    public Object d(Object source) {
        return null;
    }
}
