package app.ads;

// Stand-in (see package-info).
public class ResponseHolder {
    public Object data;

    public void close() {
    }
}
