/*
 * Shows one list of stored VideoInfo rows in a RecyclerView; the "type" argument picks which list.
 * loadVideos runs filterVideos on the io scheduler. For copied rows, filterVideos keeps those
 * whose file or MediaStore entry still exists and deletes the rest from the database. For the
 * other rows, it waits for the host Act_Download's download service and marks each row with
 * whether it is downloading. The result lands on the main thread in videoInfos and the adapter.
 * toggleDownloads, renameVideo and deleteVideo then act on those same rows through the service,
 * the file system, MediaStore and the DAO.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.adapter.VideoAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfoDao;
import com.cytato.hdvideodownloadermp4.ui.popup.Input_Dialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.ui.listeners.DownloadItemClickListener;
import app.ui.listeners.DownloadItemMenuListener;
import app.ui.listeners.TutorialClickListener;

import io.reactivex.schedulers.Schedulers;

import app.ui2.LoadCallback;

import io.reactivex.Observable;

import utils.MediaStoreUtils;
import utils.NetworkUtils;
import util.PrefUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.Scheduler;

public class Xiazai_Frag extends RxFragment {
    public static String tag;
    public VideoAdapter adapter;
    /**
     * Read from the "type" argument and 0 when there are no arguments; 0 shows copied rows in
     * select mode, and only 1 lets toggleDownloads act.
     */
    public int listType;

    @BindView(R.id.na)
    public RecyclerView mRecView;

    @BindView(R.id.qt)
    public TextView mTvDelete;
    public int pendingCount;
    public Unbinder unbinder;
    /**
     * Null until the first load delivers; toggleDownloads walks this list, so it needs a completed
     * load first.
     */
    public ArrayList<VideoInfo> videoInfos;
    public Input_Dialog inputDialog = null;
    /** The names the download screen reads listType and videoInfos by. */
    public int type;
    /**
     * Set to the same list object as videoInfos on each load.
     */
    public ArrayList<VideoInfo> downloadList;

    /**
     * Reloads from the database; pass true for the copied list and false for the other one.
     */
    public void refreshData(boolean isCopyChecked) {
        loadVideos(isCopyChecked);
    }

    /**
     * Runs on the io scheduler and may block. The query keeps rows whose IsCopySuccess equals
     * isCopyChecked, newest DownloadTime first.
     */
    public void filterVideos(boolean isCopyChecked, io.reactivex.ObservableEmitter emitter) throws RemoteException, InterruptedException {
        ArrayList<VideoInfo> videoInfos = (ArrayList) Base_App.getInstance().getDaoSession().getVideoInfoDao().queryBuilder().where(VideoInfoDao.Properties.IsCopySuccess.eq(isCopyChecked)).orderDesc(VideoInfoDao.Properties.DownloadTime).list();
        if (!isCopyChecked) {
            // The host must be an Act_Download; this polls every 100 ms for as long as its
            // download service is still null.
            while (((Act_Download) requireActivity()).downloadService == null) {
                Thread.sleep(100L);
            }
            if (PrefUtils.getBoolean(Base_App.getInstance(), "DOANLOAD_WIFI", false)) {
                NetworkUtils.checkWifi(Base_App.getInstance());
            }
            ArrayList<VideoInfo> result = new ArrayList<>();
            // Each row's startDownload flag is set from the service's current state, and the query
            // order is kept.
            for (VideoInfo videoInfo : videoInfos) {
                if (((Act_Download) requireActivity()).downloadService.isDownloading(videoInfo)) {
                    videoInfo.setStartDownload(true);
                } else {
                    videoInfo.setStartDownload(false);
                }
                result.add(videoInfo);
            }
            emitter.onNext(result);
        } else {
            ArrayList<VideoInfo> finalVideoInfos = new ArrayList<>();
            for (VideoInfo video : videoInfos) {
                // On API 28 and lower, a row is kept only if its file is in the app's Movies
                // directory; for fileName "clip" and type "mp4" it looks for "clip.mp4".
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    File externalFilesDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                    if (new File(externalFilesDir, video.getFileName() + "." + video.getType()).exists()) {
                        finalVideoInfos.add(video);
                    } else {
                        // A row whose file is gone is removed from the database, so later loads no
                        // longer see it.
                        Base_App.getInstance().getDaoSession().getVideoInfoDao().delete(video);
                    }
                } else if (MediaStoreUtils.findByDisplayName(Base_App.getInstance().getContentResolver(), video.getFileName() + "." + video.getType()) != null) {
                    // On newer versions, a matching MediaStore display name keeps the row; failing
                    // that, a non-empty stored path still keeps it.
                    finalVideoInfos.add(video);
                } else if (!TextUtils.isEmpty(video.getPath())) {
                    finalVideoInfos.add(video);
                } else {
                    Base_App.getInstance().getDaoSession().getVideoInfoDao().delete(video);
                }
            }
            emitter.onNext(finalVideoInfos);
        }
        // One list is emitted and then the stream completes; an exception thrown above never
        // reaches this line and goes to loadVideos' catch instead.
        emitter.onComplete();
    }

    /**
     * Acts only on list 1. With true it starts every row the service is not downloading; with
     * false it pauses every row that is downloading. Each row's flag is set before the service
     * call, and a RemoteException on one row is printed and the loop moves on.
     */
    public void toggleDownloads(boolean shouldUnpause) {
        if (this.listType == 1) {
            if (PrefUtils.getBoolean(Base_App.getInstance(), "DOANLOAD_WIFI", false)) {
                NetworkUtils.checkWifi(Base_App.getInstance());
            }
            for (VideoInfo videoInfo : videoInfos) {
                if (shouldUnpause) {
                    try {
                        if (!((Act_Download) requireActivity()).downloadService.isDownloading(videoInfo)) {
                            videoInfo.setStartDownload(true);
                            ((Act_Download) requireActivity()).downloadService.startDownload(videoInfo);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (((Act_Download) requireActivity()).downloadService.isDownloading(videoInfo)) {
                            videoInfo.setStartDownload(false);
                            ((Act_Download) requireActivity()).downloadService.pauseDownload(videoInfo, false);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
            // A single full refresh after the loop redraws every row with its new flag.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // type mirrors listType, so readers of either name see the same value.
            this.listType = bundle.getInt("type");
            this.type = this.listType;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.xiazai_frag, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);
        // The result is discarded; the call throws IllegalStateException if the fragment is not
        // attached.
        requireActivity();
        this.mRecView.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        int i = this.listType;
        if (i == 0) {
            this.adapter = new VideoAdapter(R.layout.adap_down_list, null);
            // Both lists use the same row layout and differ only in select mode and, below, in
            // change animations.
            this.adapter.selectMode = true;
            this.mRecView.setAdapter(this.adapter);
        } else {
            this.adapter = new VideoAdapter(R.layout.adap_down_list, null);
            this.adapter.selectMode = false;
            this.mRecView.setAdapter(this.adapter);
            ((SimpleItemAnimator) this.mRecView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        VideoAdapter videoAdapter = this.adapter;
        videoAdapter.setEmptyView(R.layout.down_list_empty);
        FrameLayout frameLayout = videoAdapter.getEmptyLayout();
        View emptyView = frameLayout != null ? frameLayout : null;
        // Assumes the adapter has an empty view after setEmptyView(...). If it is null, this line throws
        // NullPointerException.
        emptyView.findViewById(R.id.jiaocheng_view).setOnClickListener(new TutorialClickListener(this));
        // Runs after the adapter is set, so the result can be handed to it; list 0 loads rows with
        // IsCopySuccess true.
        loadVideos(this.listType == 0);
        // Both listeners get this fragment, so their actions can call back into it.
        this.adapter.setOnItemChildClickListener(new DownloadItemMenuListener(this));
        this.adapter.setOnItemClickListener(new DownloadItemClickListener(this));
        return rootView;
    }

    /**
     * Removes the database row first, then the file: by path when selectedVideo has no uri, otherwise
     * through the ContentResolver. Always returns "".
     */
    public String deleteVideo(VideoInfo selectedVideo, VideoInfo videoInfo) {
        Base_App.getInstance().getDaoSession().getVideoInfoDao().delete(videoInfo);
        if (TextUtils.isEmpty(selectedVideo.getUri())) {
            File file = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES), videoInfo.getFileName() + "." + videoInfo.getType());
            file.delete();
        } else {
            Base_App.getInstance().getContentResolver().delete(Uri.parse(videoInfo.getUri()), null, null);
        }
        return "";
    }

    /**
     * Renames a video, appending "(n)" until the name is free. If "clip" is taken, it tries
     * "clip(1)", then "clip(2)". The final name is stored as fileName without the extension.
     * Returns "", or null when the file cannot be moved.
     */
    public String renameVideo(String requestedName, VideoInfo selectedVideo, VideoInfo videoInfo) {
        int index = 0;
        // There are three paths: file rename on API 28 and lower, file rename on newer versions
        // when selectedVideo has no uri, and otherwise a MediaStore update.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            File oldFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES), videoInfo.getFileName() + "." + videoInfo.getType());
            File newFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES), requestedName + "." + videoInfo.getType());
            String finalName = requestedName;
            // The probe begins with the requested name and adds (1), (2) and so on until no file
            // has that name.
            while (newFile.exists()) {
                index++;
                finalName = requestedName + "(" + index + ")";
                newFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES), finalName + "." + videoInfo.getType());
            }
            // A file that cannot be moved stays, and so does its name in the database; null tells
            // the caller the rename failed.
            if (!oldFile.renameTo(newFile) && oldFile.exists()) {
                return null;
            }
            // A row without a uri records the new file path, while a row with a uri has its
            // MediaStore entry updated from the new file.
            if (TextUtils.isEmpty(videoInfo.getUri())) {
                videoInfo.setPath(newFile.getAbsolutePath());
            } else {
                Base_App.getInstance().getContentResolver().update(Uri.parse(videoInfo.getUri()), MediaStoreUtils.buildContentValues(newFile, System.currentTimeMillis()), null, null);
            }
            videoInfo.setFileName(finalName);
            // The save is followed by a refresh, which reloads the entity from the database.
            Base_App.getInstance().getDaoSession().getVideoInfoDao().save(videoInfo);
            Base_App.getInstance().getDaoSession().getVideoInfoDao().refresh(videoInfo);
            oldFile.delete();
        } else if (TextUtils.isEmpty(selectedVideo.getUri())) {
            File oldFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES), videoInfo.getFileName() + "." + videoInfo.getType());
            File newFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES), requestedName + "." + videoInfo.getType());
            String finalName = requestedName;
            while (newFile.exists()) {
                index++;
                finalName = requestedName + "(" + index + ")";
                newFile = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES), finalName + "." + videoInfo.getType());
            }
            if (!oldFile.renameTo(newFile) && oldFile.exists()) {
                return null;
            }
            videoInfo.setPath(newFile.getAbsolutePath());
            videoInfo.setFileName(finalName);
            Base_App.getInstance().getDaoSession().getVideoInfoDao().save(videoInfo);
            Base_App.getInstance().getDaoSession().getVideoInfoDao().refresh(videoInfo);
            oldFile.delete();
        } else {
            // In the MediaStore branch only the display name and metadata change. The uniqueness
            // check uses selectedVideo's type, while the new name uses videoInfo's type.
            String finalName = requestedName;
            while (MediaStoreUtils.findByDisplayName(Base_App.getInstance().getContentResolver(), finalName + "." + selectedVideo.getType()) != null) {
                index++;
                finalName = requestedName + "(" + index + ")";
            }
            // fileName is set first because DISPLAY_NAME below is built from it.
            videoInfo.setFileName(finalName);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.DISPLAY_NAME, videoInfo.getFileName() + "." + videoInfo.getType());
            values.put(MediaStore.Video.Media.DATE_TAKEN, Long.valueOf(System.currentTimeMillis()));
            Base_App.getInstance().getContentResolver().update(Uri.parse(videoInfo.getUri()), values, null, null);
            Base_App.getInstance().getDaoSession().getVideoInfoDao().save(videoInfo);
        }
        return "";
    }

    /**
     * Queries on the io scheduler, delivers on the main thread, and is tied to this fragment's
     * lifecycle through bindToLifecycle(). Errors thrown in filterVideos are printed and passed on.
     */
    public final void loadVideos(final boolean isCopyChecked) {
        Observable source = Observable.create(new io.reactivex.ObservableOnSubscribe() {
            @Override
            public final void subscribe(io.reactivex.ObservableEmitter emitter) {
                try {
                    // Any Throwable, including InterruptedException from the polling wait, goes to
                    // tryOnError, which RxJava drops if the subscriber has already been disposed.
                    Xiazai_Frag.this.filterVideos(isCopyChecked, emitter);
                } catch (Throwable th) {
                    th.printStackTrace();
                    emitter.tryOnError(th);
                }
            }
        });
        // The list is queried on the io scheduler and delivered on the main thread.
        Scheduler ioScheduler = Schedulers.io();
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Observable scheduled = source.subscribeOn(ioScheduler).unsubscribeOn(ioScheduler);
        io.reactivex.functions.Consumer onSubscribe = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action onDispose = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        Observable observable = scheduled.doOnLifecycle(onSubscribe, onDispose);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // bindToLifecycle disposes the subscription at the end of the matching lifecycle stage, so
        // a result that arrives after that is not delivered to this fragment.
        observable.observeOn(mainScheduler).compose(bindToLifecycle()).subscribe(new LoadCallback<ArrayList<VideoInfo>>(null, false) {
            @Override
            public void onSuccess(ArrayList<VideoInfo> t) {
                // Every row is unchecked on each load, so a reload clears any selection.
                Iterator<VideoInfo> it = t.iterator();
                while (it.hasNext()) {
                    it.next().setChecked(false);
                }
                Xiazai_Frag.this.videoInfos = t;
                Xiazai_Frag.this.downloadList = t;
                // Guards a load whose result arrives while adapter is still null.
                if (Xiazai_Frag.this.adapter != null) {
                    Xiazai_Frag.this.adapter.setNewInstance(Xiazai_Frag.this.videoInfos);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 1 on list 0, the rows are only redrawn and not queried again.
        if (requestCode == 1 && this.listType == 0) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this is skipped when no view was created.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }
}
