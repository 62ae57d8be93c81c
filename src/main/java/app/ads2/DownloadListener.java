package app.ads2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback contract the service uses to report download events back to a client; codes 1 start, 2
 * complete, 3 progress.
 */
public interface DownloadListener extends IInterface {
    void onDownloadComplete(String str) throws RemoteException;

    /**
     * Declared without RemoteException, so the proxy below must absorb transport failures itself.
     */
    void onDownloadProgress(String str, int i, long j, String str2, long j2, long j3);

    void onDownloadStart(String str) throws RemoteException;

    public static abstract class DownloadListenerStub extends Binder implements DownloadListener {
        // Read by the proxy after a failed transaction; the value itself is not used.
        public static final int NO_FLAGS;

        static {
            NO_FLAGS = 0;
        }

        public DownloadListenerStub() {
            // Must match the token the proxy writes, or every incoming call fails
            // enforceInterface.
            attachInterface(this, "com.cytato.hdvideodownloadermp4.IDownloadListener");
        }

        /**
         * Returns the local listener when in-process, otherwise a proxy that sends each callback
         * over the binder.
         */
        public static DownloadListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.cytato.hdvideodownloadermp4.IDownloadListener");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DownloadListener)) {
                return new DownloadListenerProxy(iBinder);
            }
            return (DownloadListener) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadListener");
                String readString = parcel.readString();
                onDownloadStart(readString);
                parcel2.writeNoException();
                return true;
            } else if (i == 2) {
                parcel.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadListener");
                String readString2 = parcel.readString();
                onDownloadComplete(readString2);
                parcel2.writeNoException();
                return true;
            } else if (i == 3) {
                parcel.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadListener");
                // Java evaluates the arguments left to right, so the reads follow the proxy's
                // write order: string, int, long, string, long, long.
                onDownloadProgress(parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readString(), parcel.readLong(), parcel.readLong());
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("com.cytato.hdvideodownloadermp4.IDownloadListener");
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-facing sender used by the service to deliver events to a listener in another
         * process.
         */
        public static class DownloadListenerProxy implements DownloadListener {
            public IBinder remote;

            public DownloadListenerProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onDownloadStart(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadListener");
                    obtain.writeString(str);
                    if (!this.remote.transact(1, obtain, obtain2, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void onDownloadComplete(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadListener");
                    obtain.writeString(str);
                    if (!this.remote.transact(2, obtain, obtain2, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void onDownloadProgress(String str, int i, long j, String str2, long j2, long j3) {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadListener");
                    // Field order here defines the wire format and must stay in step with the read
                    // order in onTransact.
                    obtain.writeString(str);
                    obtain.writeInt(i);
                    obtain.writeLong(j);
                    obtain.writeString(str2);
                    obtain.writeLong(j2);
                    obtain.writeLong(j3);
                    // The inner finally recycles both parcels, also when the call throws; the outer
                    // handler only swallows the failure.
                    try {
                        if (!this.remote.transact(3, obtain, obtain2, 0)) {
                            int ignored = NO_FLAGS;
                        }
                        obtain2.readException();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                    }
                } catch (Throwable th) {
                    // Failures are swallowed; this call does not declare RemoteException.
                    return;
                }
            }
        }
    }
}
