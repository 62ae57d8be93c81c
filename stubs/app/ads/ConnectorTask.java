package app.ads;

// Stand-in (see package-info).
public class ConnectorTask implements Runnable {
    public ConnectorTask(ServiceConnector connector, int kind) {
    }

    @Override
    public void run() {
    }
}
