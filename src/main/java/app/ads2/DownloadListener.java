/*
 * Defines a Binder callback interface through which a download service reports, by file name, when
 * a download starts, how far it has got and when it completes. The listener may live in another
 * process. The stub's onTransact checks the descriptor token and maps codes 1, 2 and 3 to
 * onDownloadStart, onDownloadComplete and onDownloadProgress. The proxy writes the same codes with
 * the same argument order, and asInterface returns the local object in-process and a proxy
 * otherwise.
 */
package app.ads2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DownloadListener extends IInterface {
    void onDownloadComplete(String fileName) throws RemoteException;

    /**
     * Declares no RemoteException, so the proxy version must catch transaction failures itself
     * instead of passing them to the caller.
     */
    void onDownloadProgress(String fileName, int progress, long downloadedBytes, String downloadedText, long totalBytes, long fileLength);

    void onDownloadStart(String fileName) throws RemoteException;

    public static abstract class DownloadListenerStub extends Binder implements DownloadListener {
        // Read by the proxy after a failed transaction; the value itself is not used.
        public static final int NO_FLAGS;

        static {
            NO_FLAGS = 0;
        }

        public DownloadListenerStub() {
            // Registering the descriptor lets asInterface return this object directly to callers
            // in the same process.
            attachInterface(this, "com.cytato.hdvideodownloadermp4.IDownloadListener");
        }

        /**
         * Returns null for a null binder, the local listener when the binder is in this process,
         * and otherwise a proxy.
         */
        public static DownloadListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.cytato.hdvideodownloadermp4.IDownloadListener");
            if (localInterface == null || !(localInterface instanceof DownloadListener)) {
                return new DownloadListenerProxy(iBinder);
            }
            return (DownloadListener) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Fails the call if the token in the parcel is not this listener's descriptor.
                data.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadListener");
                String fileName = data.readString();
                onDownloadStart(fileName);
                reply.writeNoException();
                return true;
            } else if (code == 2) {
                data.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadListener");
                String fileName = data.readString();
                onDownloadComplete(fileName);
                reply.writeNoException();
                return true;
            } else if (code == 3) {
                data.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadListener");
                // Java evaluates arguments left to right, so the six reads run in the order the
                // proxy wrote them: name, progress, downloaded bytes, text, total bytes, file
                // length.
                onDownloadProgress(data.readString(), data.readInt(), data.readLong(), data.readString(), data.readLong(), data.readLong());
                reply.writeNoException();
                return true;
            } else if (code != IBinder.INTERFACE_TRANSACTION) {
                // Codes other than the three callbacks and the descriptor query go to Binder's
                // default handling.
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString("com.cytato.hdvideodownloadermp4.IDownloadListener");
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Holds the remote listener's binder and turns each callback into a synchronous
         * transaction with flags 0.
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
            public void onDownloadStart(String fileName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadListener");
                    data.writeString(fileName);
                    // Code 1 is the stub's onDownloadStart case, and code 2 below is
                    // onDownloadComplete.
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDownloadComplete(String fileName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadListener");
                    data.writeString(fileName);
                    if (!this.remote.transact(2, data, reply, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDownloadProgress(String fileName, int progress, long downloadedBytes, String downloadedText, long totalBytes, long fileLength) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadListener");
                    // The write order must stay in step with the reads in the stub's code 3 case,
                    // or the values arrive in the wrong parameters.
                    data.writeString(fileName);
                    data.writeInt(progress);
                    data.writeLong(downloadedBytes);
                    data.writeString(downloadedText);
                    data.writeLong(totalBytes);
                    data.writeLong(fileLength);
                    // The inner finally recycles both parcels, also when the call throws; the outer
                    // handler only swallows the failure.
                    try {
                        // Code 3 is the stub's onDownloadProgress case.
                        if (!this.remote.transact(3, data, reply, 0)) {
                            int ignored = NO_FLAGS;
                        }
                        reply.readException();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                } catch (Throwable e) {
                    // Failures are swallowed; this call does not declare RemoteException.
                    return;
                }
            }
        }
    }
}
