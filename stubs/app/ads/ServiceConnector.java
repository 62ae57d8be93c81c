package app.ads;

import com.google.android.gms.internal.ads.d2_2;

// Stand-in (see package-info).
public class ServiceConnector {
    public final Object lock = new Object();
    public int state;
    public boolean connecting;
    public String request;
    public d2_2 future;
    public Client client;

    /** The service client. */
    public static class Client {
        public void checkAvailabilityAndConnect() {
        }
    }
}
