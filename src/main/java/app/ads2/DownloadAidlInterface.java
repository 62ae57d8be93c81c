/*
 * Defines a Binder interface for controlling download tasks across processes, with a stub that
 * unpacks incoming calls and a proxy that packs outgoing ones. A proxy method writes the interface
 * token, its arguments and a numeric code into a parcel and calls transact. The stub's onTransact
 * checks the token, reads the arguments in the same order, and calls either the download service
 * or its own abstract methods. It then writes a no-exception marker, which the proxy reads back.
 * asInterface picks between the local object and a proxy, and the default methods map
 * screen-facing names onto the six core calls.
 */
package app.ads2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.cytato.hdvideodownloadermp4.download.VideoDownloadTask;
import com.cytato.hdvideodownloadermp4.download.Xiazai_Service;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public interface DownloadAidlInterface extends IInterface {
    void addTask(VideoInfo videoInfo, boolean isNew) throws RemoteException;

    boolean isTaskExists(VideoInfo videoInfo) throws RemoteException;

    void addTasks(List<VideoInfo> list) throws RemoteException;

    void removeTask(VideoInfo videoInfo) throws RemoteException;

    void registerListener(DownloadListener downloadListener) throws RemoteException;

    void unregisterListener(DownloadListener downloadListener) throws RemoteException;

    // The names the screens call these by.
    default boolean isDownloading(VideoInfo videoInfo) throws RemoteException {
        return isTaskExists(videoInfo);
    }

    default void startDownload(VideoInfo videoInfo) throws RemoteException {
        addTask(videoInfo, false);
    }

    default void enqueue(VideoInfo videoInfo) throws RemoteException {
        addTask(videoInfo, true);
    }

    /**
     * The boolean argument is not passed on, so pausing and stopping both end in removeTask.
     */
    default void pauseDownload(VideoInfo videoInfo, boolean z) throws RemoteException {
        removeTask(videoInfo);
    }

    default void stopDownload(VideoInfo videoInfo, boolean z) throws RemoteException {
        removeTask(videoInfo);
    }

    default void addDownloads(List<VideoInfo> list) throws RemoteException {
        addTasks(list);
    }

    /**
     * Subclasses supply the abstract methods; codes 1, 2, 3 and 6 cast this to
     * Xiazai_Service.DownloadBinder, so only an instance of that subclass can handle them without
     * a ClassCastException.
     */
    public static abstract class DownloadAidlStub extends Binder implements DownloadAidlInterface {
        // Read by the proxy after a failed transaction; the value itself is not used.
        public static final int NO_FLAGS;

        static {
            NO_FLAGS = 0;
        }

        public DownloadAidlStub() {
            // Registers this object under the descriptor so that queryLocalInterface in
            // asInterface finds it when the caller is in the same process.
            attachInterface(this, "com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
        }

        /**
         * Returns null for a null binder. It returns the object itself when the binder is local
         * and already implements this interface, and otherwise a proxy that sends each call
         * through transact.
         */
        public static DownloadAidlInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
            if (localInterface == null || !(localInterface instanceof DownloadAidlInterface)) {
                return new DownloadAidlProxy(iBinder);
            }
            return (DownloadAidlInterface) localInterface;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Stays null and is the value used whenever the sender wrote 0 in place of a
            // VideoInfo.
            VideoInfo videoInfo = null;
            switch (code) {
                case 1: {
                    // Compares the token the proxy wrote with writeInterfaceToken; a mismatched
                    // descriptor makes the call throw instead of reading misaligned data.
                    data.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    // A leading int of 1 means a VideoInfo follows and 0 means null, matching what
                    // the proxy writes.
                    VideoInfo toPause = data.readInt() != 0 ? VideoInfo.CREATOR.createFromParcel(data) : videoInfo;
                    Xiazai_Service service = ((Xiazai_Service.DownloadBinder) this).service;
                    // Only makes sure Xiazai_Service is initialized; the value is not used.
                    int serviceFlag = Xiazai_Service.serviceFlag;
                    service.pauseTask(toPause);
                    reply.writeNoException();
                    return true;
                }
                case 2:
                    data.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    VideoInfo toStart = data.readInt() != 0 ? VideoInfo.CREATOR.createFromParcel(data) : videoInfo;
                    // Starts the task with isNew false, the same request startDownload makes
                    // through addTask.
                    Xiazai_Service.startTask(((Xiazai_Service.DownloadBinder) this).service, toStart, false);
                    reply.writeNoException();
                    return true;
                case 3: {
                    data.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    Xiazai_Service service = ((Xiazai_Service.DownloadBinder) this).service;
                    // Every task in runningTasks gets cancelDownload before the map is cleared, so
                    // none is dropped from the map without being cancelled.
                    for (VideoDownloadTask videoDownloadTask : service.runningTasks.values()) {
                        videoDownloadTask.cancelDownload();
                    }
                    service.runningTasks.clear();

                    reply.writeNoException();
                    return true;
                }
                case 4:
                    data.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    // Reads a count and then each element through CREATOR, the reverse of
                    // writeTypedList in the proxy's addTasks; a null list sent by the proxy
                    // arrives as null.
                    ArrayList videoInfos = data.createTypedArrayList(VideoInfo.CREATOR);
                    addTasks(videoInfos);
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    reply.writeNoException();
                    // The reply carries a null-list marker after the no-exception marker, so a
                    // reader of this code gets a null list.
                    reply.writeTypedList(null);
                    return true;
                case 6:
                    data.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    VideoInfo toAdd = data.readInt() != 0 ? VideoInfo.CREATOR.createFromParcel(data) : videoInfo;
                    // Read after the VideoInfo because the proxy's addTask writes them in that
                    // order; swapping the reads would misparse the parcel.
                    boolean isNew = data.readInt() != 0;
                    // Code 6 goes straight to Xiazai_Service.startTask rather than through this
                    // object's addTask.
                    Xiazai_Service.startTask(((Xiazai_Service.DownloadBinder) this).service, toAdd, isNew);
                    reply.writeNoException();
                    return true;
                case 7:
                    data.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    VideoInfo toRemove = data.readInt() != 0 ? VideoInfo.CREATOR.createFromParcel(data) : videoInfo;
                    removeTask(toRemove);
                    reply.writeNoException();
                    return true;
                case 8:
                    data.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    VideoInfo toCheck = data.readInt() != 0 ? VideoInfo.CREATOR.createFromParcel(data) : videoInfo;
                    boolean exists = isTaskExists(toCheck);
                    reply.writeNoException();
                    // Written as 1 or 0 after the no-exception marker; the proxy's isTaskExists
                    // treats any nonzero value as true.
                    reply.writeInt(exists ? 1 : 0);
                    return true;
                case 9:
                    data.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    // The binder is turned back into a listener: the local object if it lives in
                    // this process, otherwise a proxy, so callbacks reach the registering process.
                    // A null binder gives a null listener.
                    DownloadListener toUnregister = DownloadListener.DownloadListenerStub.asInterface(data.readStrongBinder());
                    unregisterListener(toUnregister);
                    reply.writeNoException();
                    return true;
                case 10:
                    data.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    DownloadListener toRegister = DownloadListener.DownloadListenerStub.asInterface(data.readStrongBinder());
                    registerListener(toRegister);
                    reply.writeNoException();
                    return true;
                // Answers a descriptor query without a token check, since the caller is asking
                // which interface this binder implements.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    return true;
                default:
                    // Codes this interface does not define fall back to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on the caller's side; each call uses flags 0, a synchronous transact that blocks
         * until the remote onTransact returns.
         */
        public static class DownloadAidlProxy implements DownloadAidlInterface {
            public IBinder remote;

            public DownloadAidlProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void registerListener(DownloadListener downloadListener) throws RemoteException {
                IBinder iBinder = null;
                // Both parcels come from the shared pool and are recycled in finally, also when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    if (downloadListener != null) {
                        iBinder = downloadListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    // Code 10 must match the stub's registerListener case, and code 9 below
                    // matches unregisterListener.
                    if (!this.remote.transact(10, data, reply, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    // Rethrows an exception the stub wrote into the reply; otherwise it consumes
                    // the no-exception marker.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void unregisterListener(DownloadListener downloadListener) throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    if (downloadListener != null) {
                        iBinder = downloadListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (!this.remote.transact(9, data, reply, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addTask(VideoInfo videoInfo, boolean isNew) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    // Writes the same 1/0 presence marker the stub checks before calling
                    // CREATOR.createFromParcel.
                    if (videoInfo != null) {
                        data.writeInt(1);
                        videoInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(isNew ? 1 : 0);
                    // Code 6 is the stub case that reads the VideoInfo and then the isNew flag.
                    if (!this.remote.transact(6, data, reply, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void removeTask(VideoInfo videoInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    if (videoInfo != null) {
                        data.writeInt(1);
                        videoInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 7 reaches the stub's removeTask case.
                    if (!this.remote.transact(7, data, reply, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isTaskExists(VideoInfo videoInfo) throws RemoteException {
                boolean exists = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    if (videoInfo != null) {
                        data.writeInt(1);
                        videoInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.remote.transact(8, data, reply, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    reply.readException();
                    // The result is read only after readException, because the stub writes it
                    // after the no-exception marker.
                    if (reply.readInt() != 0) {
                        exists = true;
                    }
                    return exists;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void addTasks(List<VideoInfo> list) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    // A count followed by each element; the stub's case 4 reads it back with
                    // createTypedArrayList.
                    data.writeTypedList(list);
                    if (!this.remote.transact(4, data, reply, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
