/*
 * Runs a pool of worker threads that drain a shared queue of media candidates. startSniffer starts
 * threadCount daemon threads, and each one loops in sniff: it takes a candidate, fetches it
 * through HttpUtils and M3U8Util, merges any videos into the shared map and posts a DownloadEvent.
 * The map is written only under a lock on the map itself, and each page's list is replaced by a
 * merged copy rather than changed in place. Calling startSniffer again adds another set of
 * threads.
 */
package com.cytato.hdvideodownloadermp4.sniffer;

import com.cytato.hdvideodownloadermp4.entity.DetectedVideoInfo;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import d3.HttpUtils;
import events.DownloadEvent;

/**
 * Takes the media candidates the browser queues, fetches each one and, by its content type, lists
 * the videos it holds into the found-videos map, keyed by the page they were found on.
 */
public class VideoSniffer {
    public final LinkedBlockingQueue<DetectedVideoInfo> queue;
    public final Map<String, List<VideoInfo>> foundVideoInfoMap;
    public final int threadCount;
    /**
     * Extra attempts after the first: 2 allows up to three requests, and a negative value makes
     * fetch send none and return null.
     */
    public final int retryCount;
    private final List<Thread> threads = new ArrayList<>();

    public VideoSniffer(LinkedBlockingQueue<DetectedVideoInfo> queue, Map<String, List<VideoInfo>> foundVideoInfoMap, int threadCount, int retryCount) {
        this.queue = queue;
        this.foundVideoInfoMap = foundVideoInfoMap;
        this.threadCount = threadCount;
        this.retryCount = retryCount;
    }

    public void startSniffer() {
        for (int i = 0; i < threadCount; i++) {
            Thread thread = new Thread(this::sniff, "VideoSniffer-" + i);
            thread.setDaemon(true);
            thread.start();
            threads.add(thread);
        }
    }

    /** Stops the threads startSniffer started; one busy with a candidate stops once it is done. */
    public void stopSniffer() {
        for (Thread thread : threads) {
            thread.interrupt();
        }
    }

    private void sniff() {
        while (true) {
            DetectedVideoInfo detected;
            try {
                // Blocks until a candidate arrives; an interrupt while waiting, or an interrupt
                // flag left from fetching, ends the thread here.
                detected = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                List<VideoInfo> found = fetch(detected);
                // Null means an unhandled content type or that every attempt failed; no event is
                // posted then.
                if (found != null && !found.isEmpty()) {
                    addFound(detected.getSourcePageUrl(), found);
                    EventBus.getDefault().post(new DownloadEvent());
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    /** Fetches one candidate, retrying on I/O errors, and lists it by its content type. */
    public List<VideoInfo> fetch(DetectedVideoInfo detected) {
        for (int attempt = 0; attempt <= retryCount; attempt++) {
            try {
                HttpUtils.ResponseData rd = HttpUtils.performRequest(detected.getUrl());
                String contentType = rd.headers.get("content-type");
                // Header keys come lower-cased from HttpUtils; a missing content type becomes
                // empty, matches no branch and ends in null.
                contentType = contentType == null ? "" : contentType.toLowerCase();
                // Order decides overlaps: "audio/mpegurl" contains mpegurl, so it is read as a
                // playlist, not as plain audio.
                if (contentType.contains("mpegurl")) {
                    return M3U8Util.addVideosToListFromM3U8(rd, detected.getSourcePageUrl(), detected.getSourcePageTitle(), detected.getUrl());
                } else if (contentType.contains("json")) {
                    return M3U8Util.addVideosToListFromJson(rd, detected.getSourcePageUrl(), detected.getSourcePageTitle(), null);
                } else if (contentType.startsWith("video/") || contentType.startsWith("audio/")) {
                    return M3U8Util.addVideoToList(rd, detected.getSourcePageUrl(), detected.getSourcePageTitle());
                }
                // Only unmatched types disconnect here; the matched branches pass the open
                // connection on inside rd. A non-media reply returns without a retry.
                rd.connection.disconnect();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /** Adds the videos to their page's list, leaving out urls the list already holds. */
    private void addFound(String pageUrl, List<VideoInfo> found) {
        synchronized (foundVideoInfoMap) {
            List<VideoInfo> list = foundVideoInfoMap.get(pageUrl);
            List<VideoInfo> merged = list == null ? new ArrayList<>() : new ArrayList<>(list);
            for (VideoInfo info : found) {
                boolean known = false;
                for (VideoInfo old : merged) {
                    // A known entry with a null url never matches, so new entries with a null url
                    // are always added. Because merged grows as it goes, repeats inside found are
                    // dropped too: list [a, b] plus found [b, c, c] gives [a, b, c].
                    if (old.getUrl() != null && old.getUrl().equals(info.getUrl())) {
                        known = true;
                        break;
                    }
                }
                if (!known) {
                    merged.add(info);
                }
            }
            foundVideoInfoMap.put(pageUrl, merged);
        }
    }
}
