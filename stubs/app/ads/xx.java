package app.ads;

import android.os.RemoteException;

// Stand-in (see package-info).
public interface xx {
    void F1(Object error) throws RemoteException;

    void Q2(int code, String message) throws RemoteException;

    void o(int code) throws RemoteException;

    void zzj() throws RemoteException;
}
