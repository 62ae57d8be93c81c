package com.cytato.hdvideodownloadermp4.download;

import ya.b_2;

import na.c_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives c_2 events for a download; none of the overrides here act on them.
 */
public class DownloadListener extends b_2 {
    public ResultCallback callback;
    /**
     * Unused here.
     */
    public Map<String, Long> sizes = new HashMap();

    public DownloadListener(ResultCallback callback2) {
        this.callback = callback2;
    }

    public interface ResultCallback {

    }


    @Override
    public void c(c_2 downloader, final int numChunk, final int kbReceived, final Map<String, List<String>> headers) {

    }

    @Override
    public void d(c_2 downloader, final int code, final Map<String, List<String>> headers) {

    }

    @Override
    public void b(c_2 downloader) {

    }
}
