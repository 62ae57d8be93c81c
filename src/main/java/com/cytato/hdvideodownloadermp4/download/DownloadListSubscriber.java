package com.cytato.hdvideodownloadermp4.download;

import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;

import app.ui2.LoadCallback;

import mvp.SubscriberParams;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts a task for each listed video that has no running task under the same file name.
 */
public class DownloadListSubscriber extends LoadCallback<List<VideoInfo>> {

    // 订阅者在接收到新事件后，会调用的方法。
    @Override
    public void onSuccess(List<VideoInfo> videoInfos) {
        if (videoInfos != null && !videoInfos.isEmpty()) {


            for (VideoInfo videoInfo : videoInfos) {

                // runningTasks is keyed by file name, so two videos with the same name never run
                // at once.
                if (!this.service.runningTasks.containsKey(videoInfo.getFileName())) {
                    videoInfo.setStartDownload(true);
                    VideoDownloadTask task = new VideoDownloadTask();
                    task.listener = this.service.listener;
                    // Every task gets its own new pool of five threads, so tasks never share
                    // threads.
                    ExecutorService pool = Executors.newFixedThreadPool(5);
                    this.service.runningTasks.put(videoInfo.getFileName(), task);
                    // Listed before it runs, so a task that ends at once is also removed; the pool
                    // is shut down once the task is queued, so its thread ends with the task.
                    task.executeOnExecutor(pool, videoInfo);
                    pool.shutdown();
                    this.service.onTaskStarted(videoInfo);

                }
            }


        }
    }

    public final Xiazai_Service service;

    public DownloadListSubscriber(Xiazai_Service downloadService, SubscriberParams params) {
        super(null);
        this.service = downloadService;
    }
}
