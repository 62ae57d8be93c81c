package app.ads;

// Stand-in (see package-info).
public class sl0 extends Exception {
    public sl0(Throwable cause) {
        super(cause);
    }
}
