/*
 * Runs video downloads as a sticky started service and serves clients through an AIDL binder.
 * Through DownloadBinder, clients add, check and remove tasks and register DownloadListener
 * callbacks; new videos are first saved to the greenDAO VideoInfo table, then handed to a
 * subscriber on the main thread. Running tasks are kept in runningTasks under their file name, and
 * ServiceListener writes each task's live figures into its VideoInfo and drops the task when it
 * ends. Every event goes through broadcast, which posts to the main looper, so listeners are
 * called there.
 */
package com.cytato.hdvideodownloadermp4.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.ads2.DownloadAidlInterface;
import app.ads2.DownloadListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The download service: runs one VideoDownloadTask per file name and reports their events to the
 * registered listeners on the main thread.
 */
public class Xiazai_Service extends Service {
    public static int serviceFlag;

    /** Running tasks keyed by the video's file name. */
    public final Map<String, VideoDownloadTask> runningTasks = new ConcurrentHashMap<>();
    /**
     * One listener serves every task and holds the service, so it can drop finished tasks and
     * broadcast their events.
     */
    public final VideoDownloadTask.TaskListener listener = new ServiceListener(this);
    /**
     * RemoteCallbackList keeps the registered client callbacks and drops one whose process has
     * died.
     */
    public final RemoteCallbackList<DownloadListener> listeners = new RemoteCallbackList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void start(Context context, Intent intent) {
        intent.setClass(context, Xiazai_Service.class);
        context.startService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to restart the service after killing it, possibly with a
        // null intent; the intent is not read here.
        return START_STICKY;
    }

    /** Saves a new video (with its download time) and starts its task on the main thread. */
    public static void startTask(Xiazai_Service service, VideoInfo info, boolean isNew) {
        // Only a new video gets a download time and a save; a resumed one keeps its stored row.
        if (isNew) {
            info.setDownloadTime(System.currentTimeMillis());
            Base_App.getInstance().getDaoSession().getVideoInfoDao().save(info);
        }
        // The value is already held, so the subscriber receives it on the main thread after an
        // io-thread emission.
        Observable.just(info).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleDownloadSubscriber(service, null));
    }

    public void onTaskStarted(VideoInfo info) {
        broadcast(l -> l.onDownloadStart(info.getFileName()));
    }

    public void pauseTask(VideoInfo info) {
        // Removing first makes isTaskExists report false at once; with no running task, only the
        // started flag is cleared.
        VideoDownloadTask task = runningTasks.remove(info.getFileName());
        if (task != null) {
            task.cancelDownload();
            task.cancel(true);
        }
        info.setStartDownload(false);
    }

    interface Event {
        void send(DownloadListener l) throws RemoteException;
    }

    /** Hands one event to every listener on the main thread, where the screens change views. */
    public void broadcast(Event event) {
        // beginBroadcast and finishBroadcast must pair, and only one broadcast may be open at a
        // time, so both run inside one runnable on the main thread; the finally keeps them paired
        // if a listener throws an unchecked exception.
        mainHandler.post(() -> {
            int n = listeners.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    try {
                        event.send(listeners.getBroadcastItem(i));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            } finally {
                listeners.finishBroadcast();
            }
        });
    }

    /** The binder clients get; a static class so the stub can read its service field. */
    public static class DownloadBinder extends DownloadAidlInterface.DownloadAidlStub {
        public final Xiazai_Service service;

        public DownloadBinder(Xiazai_Service service) {
            this.service = service;
        }

        @Override
        public void addTask(VideoInfo videoInfo, boolean isNew) {
            startTask(service, videoInfo, isNew);
        }

        @Override
        public boolean isTaskExists(VideoInfo videoInfo) {
            return service.runningTasks.containsKey(videoInfo.getFileName());
        }

        @Override
        public void addTasks(List<VideoInfo> list) {
            // Each new video gets its own time by incrementing now: three new items at time t get
            // t, t+1 and t+2, which keeps the list order when sorted by time; items with an id are
            // already stored and not saved again.
            long now = System.currentTimeMillis();
            for (VideoInfo info : list) {
                if (info.getId() == null) {
                    info.setDownloadTime(now++);
                    Base_App.getInstance().getDaoSession().getVideoInfoDao().save(info);
                }
            }
            Observable.just(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DownloadListSubscriber(service, null));
        }

        @Override
        public void removeTask(VideoInfo videoInfo) {
            service.pauseTask(videoInfo);
        }

        @Override
        public void registerListener(DownloadListener downloadListener) {
            // A null listener is ignored instead of being passed to the callback list.
            if (downloadListener != null) {
                service.listeners.register(downloadListener);
            }
        }

        @Override
        public void unregisterListener(DownloadListener downloadListener) {
            if (downloadListener != null) {
                service.listeners.unregister(downloadListener);
            }
        }
    }

    /** Receives the tasks' progress and end, fills the row's live figures and tells the listeners. */
    public static class ServiceListener implements VideoDownloadTask.TaskListener {
        public final Xiazai_Service service;

        public ServiceListener(Xiazai_Service service) {
            this.service = service;
        }

        public void onProgress(VideoDownloadTask task, VideoInfo info, int progress, long speed, String downloadedText, long downloaded, long total) {
            // Downloaded bytes fill both size fields, the task's speed is the normal speed, and
            // the pro speed is reset to 0.
            info.setDownloadSize(downloaded);
            info.setDownloadSizeNormal(downloaded);
            info.setDownloadSpeedNormal(speed);
            info.setDownloadSpeedPro(0);
            info.setAllSize(total);
            service.broadcast(l -> l.onDownloadProgress(info.getFileName(), progress, downloaded, downloadedText, total, downloaded));
        }

        public void onDownloadFinished(VideoDownloadTask task, VideoInfo info, boolean ok) {
            // The two-argument remove drops the entry only if it still maps to this task, so a
            // newer task started under the same file name stays.
            service.runningTasks.remove(info.getFileName(), task);
            info.setStartDownload(false);
            if (ok) {
                service.broadcast(l -> l.onDownloadComplete(info.getFileName()));
            } else {
                info.setIsDownloadFailed(true);
                Base_App.getInstance().getDaoSession().getVideoInfoDao().save(info);
                service.broadcast(l -> l.onDownloadStart(info.getFileName()));
            }
        }
    }
}
