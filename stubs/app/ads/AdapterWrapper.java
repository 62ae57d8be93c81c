package app.ads;

import android.os.RemoteException;

// Stand-in (see package-info).
public class AdapterWrapper {
    public Adapter adapter;

    public void setShowFlag(boolean flag) {
    }

    /** The wrapped adapter. */
    public interface Adapter {
        void zzp() throws RemoteException;
    }
}
