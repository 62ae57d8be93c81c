package app.ads;

// Stand-in (see package-info).
public class g41 extends Exception {
    public g41(Throwable cause) {
        super(cause);
    }
}
