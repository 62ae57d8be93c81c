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

/**
 * Binder contract between the download service and its clients; codes used: 4 addTasks, 6 addTask,
 * 7 removeTask, 8 isTaskExists, 9 unregister, 10 register.
 */
public interface DownloadAidlInterface extends IInterface {
    void addTask(VideoInfo videoInfo, boolean z) throws RemoteException;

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
     * Server side: decodes each transaction code and runs the matching action, writing the reply
     * parcel.
     */
    public static abstract class DownloadAidlStub extends Binder implements DownloadAidlInterface {
        // Read by the proxy after a failed transaction; the value itself is not used.
        public static final int NO_FLAGS;

        static {
            NO_FLAGS = 0;
        }

        public DownloadAidlStub() {
            // The descriptor must equal the one written by the proxy, or enforceInterface rejects
            // every call.
            attachInterface(this, "com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
        }

        /**
         * Returns the in-process stub directly when the binder lives in this process, so calls
         * skip parcelling; otherwise wraps it in a proxy.
         */
        public static DownloadAidlInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DownloadAidlInterface)) {
                return new DownloadAidlProxy(iBinder);
            }
            return (DownloadAidlInterface) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            VideoInfo videoInfo = null;
            switch (i) {
                case 1: {
                    parcel.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    // A leading int of 0 marks a null VideoInfo, matching the proxy's writeInt(0)
                    // branch; any non-zero value means a parcelled object follows.
                    VideoInfo createFromParcel = parcel.readInt() != 0 ? VideoInfo.CREATOR.createFromParcel(parcel) : videoInfo;
                    // The stub is only ever used as Xiazai_Service.DownloadBinder here; any other
                    // subclass would fail this cast with a ClassCastException.
                    Xiazai_Service xiazai_Service = ((Xiazai_Service.DownloadBinder) this).service;
                    // Only makes sure Xiazai_Service is initialized; the value is not used.
                    int serviceFlag = Xiazai_Service.serviceFlag;
                    xiazai_Service.pauseTask(createFromParcel);
                    parcel2.writeNoException();
                    return true;
                }
                case 2:
                    parcel.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    VideoInfo createFromParcel1 = parcel.readInt() != 0 ? VideoInfo.CREATOR.createFromParcel(parcel) : videoInfo;
                    Xiazai_Service.startTask(((Xiazai_Service.DownloadBinder) this).service, createFromParcel1, false);
                    parcel2.writeNoException();
                    return true;
                case 3: {
                    parcel.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    Xiazai_Service xiazai_Service = ((Xiazai_Service.DownloadBinder) this).service;
                    // Every task is cancelled before the map is cleared, so no running download is
                    // left without an entry to reach it by.
                    for (VideoDownloadTask videoDownloadTask : xiazai_Service.runningTasks.values()) {
                        videoDownloadTask.cancelDownload();
                    }
                    xiazai_Service.runningTasks.clear();

                    parcel2.writeNoException();
                    return true;
                }
                case 4:
                    parcel.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    // The list is read with the same CREATOR the proxy's writeTypedList relies on;
                    // a null list on the wire comes back as null.
                    ArrayList createTypedArrayList = parcel.createTypedArrayList(VideoInfo.CREATOR);
                    addTasks(createTypedArrayList);
                    parcel2.writeNoException();
                    return true;
                case 5:
                    parcel.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    parcel2.writeNoException();
                    parcel2.writeTypedList(null);
                    return true;
                case 6:
                    parcel.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    VideoInfo createFromParcel2 = parcel.readInt() != 0 ? VideoInfo.CREATOR.createFromParcel(parcel) : videoInfo;
                    // The flag follows the VideoInfo in the parcel, in the same order addTask
                    // writes it; swapping the reads would misparse the call.
                    boolean z = parcel.readInt() != 0;
                    // Code 6 is what the proxy's addTask sends, so the flag it carries reaches
                    // startTask here; code 2 always passes false.
                    Xiazai_Service.startTask(((Xiazai_Service.DownloadBinder) this).service, createFromParcel2, z);
                    parcel2.writeNoException();
                    return true;
                case 7:
                    parcel.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    VideoInfo createFromParcel3 = parcel.readInt() != 0 ? VideoInfo.CREATOR.createFromParcel(parcel) : videoInfo;
                    removeTask(createFromParcel3);
                    parcel2.writeNoException();
                    return true;
                case 8:
                    parcel.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    VideoInfo createFromParcel4 = parcel.readInt() != 0 ? VideoInfo.CREATOR.createFromParcel(parcel) : videoInfo;
                    boolean h = isTaskExists(createFromParcel4);
                    parcel2.writeNoException();
                    parcel2.writeInt(h ? 1 : 0);
                    return true;
                case 9:
                    parcel.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    // A null binder yields a null listener, since asInterface returns null for
                    // null.
                    DownloadListener asInterface = DownloadListener.DownloadListenerStub.asInterface(parcel.readStrongBinder());
                    unregisterListener(asInterface);
                    parcel2.writeNoException();
                    return true;
                case 10:
                    parcel.enforceInterface("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    DownloadListener asInterface2 = DownloadListener.DownloadListenerStub.asInterface(parcel.readStrongBinder());
                    registerListener(asInterface2);
                    parcel2.writeNoException();
                    return true;
                // This is the binder interface-descriptor query code; it answers with the
                // descriptor and reads no interface token.
                case 1598968902:
                    parcel2.writeString("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    return true;
                // Unknown codes go to Binder, which handles the remaining system transactions and
                // returns false for the rest.
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client side: writes arguments in the exact order onTransact reads them and uses the
         * transaction codes listed above.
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
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    if (downloadListener != null) {
                        iBinder = downloadListener.asBinder();
                    }
                    // A null listener is sent as a null binder, which the stub turns back into
                    // null.
                    obtain.writeStrongBinder(iBinder);
                    if (!this.remote.transact(10, obtain, obtain2, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    // Rethrows any exception the service recorded with writeNoException's
                    // counterpart, so failures on the far side surface here.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void unregisterListener(DownloadListener downloadListener) throws RemoteException {
                IBinder iBinder = null;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    if (downloadListener != null) {
                        iBinder = downloadListener.asBinder();
                    }
                    obtain.writeStrongBinder(iBinder);
                    if (!this.remote.transact(9, obtain, obtain2, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void addTask(VideoInfo videoInfo, boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    // Null is encoded as a single 0 int so the stub can tell it apart from a
                    // parcelled object.
                    if (videoInfo != null) {
                        obtain.writeInt(1);
                        videoInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    obtain.writeInt(z ? 1 : 0);
                    if (!this.remote.transact(6, obtain, obtain2, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void removeTask(VideoInfo videoInfo) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    if (videoInfo != null) {
                        obtain.writeInt(1);
                        videoInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (!this.remote.transact(7, obtain, obtain2, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public boolean isTaskExists(VideoInfo videoInfo) throws RemoteException {
                boolean z = false;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    if (videoInfo != null) {
                        obtain.writeInt(1);
                        videoInfo.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (!this.remote.transact(8, obtain, obtain2, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    obtain2.readException();
                    // Reply layout is the exception header then one int, where any non-zero value
                    // means true.
                    if (obtain2.readInt() != 0) {
                        z = true;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void addTasks(List<VideoInfo> list) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.cytato.hdvideodownloadermp4.IDownloadAidlInterface");
                    // Each element is written with its own null marker by writeTypedList, so null
                    // entries survive the trip.
                    obtain.writeTypedList(list);
                    if (!this.remote.transact(4, obtain, obtain2, 0)) {
                        int ignored = NO_FLAGS;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
