/*
 * Adapts okdownload's DownloadListener2 events to a three-method ResultCallback. Each fetched
 * block's byte increase is passed on as progress, and the end cause becomes either the finished
 * file's path or a failure. Connection and start events are ignored. The callback given to the
 * constructor receives every report.
 */
package com.cytato.hdvideodownloadermp4.download;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives a single-file download's events and hands its progress and its end to the callback.
 */
public class DownloadListener extends DownloadListener2 {
    public ResultCallback callback;
    public Map<String, Long> sizes = new HashMap();

    public DownloadListener(ResultCallback callback) {
        this.callback = callback;
    }

    public interface ResultCallback {
        void onProgress(long increaseBytes);

        void onFailed();

        void onResult(String path);
    }


    @Override
    public void connectEnd(DownloadTask downloader, final int numChunk, final int kbReceived, final Map<String, List<String>> headers) {

    }

    @Override
    public void connectTrialEnd(DownloadTask downloader, final int code, final Map<String, List<String>> headers) {

    }

    @Override
    public void taskStart(DownloadTask downloader) {

    }

    @Override
    public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
        // Passes only the increase since the last report, not a running total, so the receiver
        // must add these up; blockIndex is dropped, so bytes from all blocks are merged into one
        // count.
        callback.onProgress(increaseBytes);
    }

    /** A finished file goes to onResult; a cancel (pause) reports nothing; any other end fails. */
    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause) {
        if (cause == EndCause.COMPLETED) {
            callback.onResult(task.getFile().getPath());
        } else if (cause != EndCause.CANCELED) {
            callback.onFailed();
        }
    }

}
