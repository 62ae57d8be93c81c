package app.ads;

import android.os.RemoteException;

// Stand-in (see package-info).
public interface ty {
    void a(String message) throws RemoteException;

    void b(Object error) throws RemoteException;

    void h(m6.a_2 view) throws RemoteException;
}
