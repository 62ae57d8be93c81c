package app.ads;

import android.os.RemoteException;

// Stand-in (see package-info).
public class n41 {
    public Adapter a;

    public void b(boolean flag) {
    }

    /** The wrapped adapter. */
    public interface Adapter {
        void zzh() throws RemoteException;

        void F2(m6.a_2 context) throws RemoteException;
    }
}
