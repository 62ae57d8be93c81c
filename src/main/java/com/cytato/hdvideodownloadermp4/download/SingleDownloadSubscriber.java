package com.cytato.hdvideodownloadermp4.download;

import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;

import app.ui2.LoadCallback;

import mvp.SubscriberParams;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts one task for the given video unless one already runs under its file name.
 */
public class SingleDownloadSubscriber extends LoadCallback<VideoInfo> {

    // 订阅者在接收到新事件后，会调用的方法。
    @Override
    public void onSuccess(VideoInfo videoInfo) {


        if (videoInfo != null && !this.service.runningTasks.containsKey(videoInfo.getFileName())) {
            videoInfo.setStartDownload(true);
            VideoDownloadTask task = new VideoDownloadTask();
            task.listener = this.service.listener;
            ExecutorService pool = Executors.newFixedThreadPool(5);
            // runningTasks is keyed by file name, so two tasks never write one file at once.
            this.service.runningTasks.put(videoInfo.getFileName(), task);
            // Listed before it runs, so a task that ends at once is also removed; the pool is shut
            // down once the task is queued, so its thread ends with the task.
            task.executeOnExecutor(pool, videoInfo);
            pool.shutdown();

        }


    }

    public final Xiazai_Service service;

    public SingleDownloadSubscriber(Xiazai_Service service, SubscriberParams params) {
        super(null);
        this.service = service;
    }
}
