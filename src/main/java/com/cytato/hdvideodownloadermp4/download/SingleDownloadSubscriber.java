package com.cytato.hdvideodownloadermp4.download;

import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;

import app.ui2.LoadCallback;

import mvp.SubscriberParams;

import java.util.concurrent.Executors;

/**
 * Starts one task for the given video without checking runningTasks.
 */
public class SingleDownloadSubscriber extends LoadCallback<VideoInfo> {

    // 订阅者在接收到新事件后，会调用的方法。
    @Override
    public void onSuccess(VideoInfo videoInfo) {


        if (videoInfo != null) {
            videoInfo.setStartDownload(true);
            VideoDownloadTask task = new VideoDownloadTask();
            task.listener = this.service.listener;
            task.executeOnExecutor(Executors.newFixedThreadPool(5), new VideoInfo[]{videoInfo});
            // put replaces any task already stored under this file name, which keeps running
            // unreferenced.
            this.service.runningTasks.put(videoInfo.getFileName(), task);

        }


    }

    public final Xiazai_Service service;

    public SingleDownloadSubscriber(Xiazai_Service download, SubscriberParams params) {
        super(null);
        this.service = download;
    }
}
