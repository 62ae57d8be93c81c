package app.ads;

// Stand-in (see package-info).
public class ConnectorError {
    public ConnectorError(int code) {
    }
}
