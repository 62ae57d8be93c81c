package app.ads;

import android.os.RemoteException;

// Stand-in (see package-info).
public interface n40 {
    void d(String message) throws RemoteException;

    void a1(String queryInfo, String request, String adString) throws RemoteException;
}
