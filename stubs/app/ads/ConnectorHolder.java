package app.ads;

// Stand-in (see package-info).
public class ConnectorHolder {
    public Object connector;
}
