package app.ads;

// Stand-in (see package-info).
public class kp {
    public void T2(Object payload) {
    }
}
