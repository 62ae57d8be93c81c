package app.ads;

// Stand-in (see package-info).
public class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
