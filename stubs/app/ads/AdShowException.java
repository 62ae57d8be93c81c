package app.ads;

// Stand-in (see package-info).
public class AdShowException extends Exception {
    public AdShowException(Throwable cause) {
        super(cause);
    }
}
