/*
 * doInBackground takes one VideoInfo and first checks its saved flags: an existing published copy
 * ends at once, and a finished but uncopied download skips straight to the copy. Otherwise it
 * waits while the Wi-Fi-only preference blocks downloading, then runs downloadChunks (fed by
 * loadChunkList) or startRequest. The download code raises bytesDownloaded, and a Timer created in
 * onPreExecute reads it about once a second to report speed and total. Finished and failed
 * downloads are reported through the listener's onDownloadFinished with a success flag, and
 * copyToPublicDir publishes a completed file. The cancelled, request and copyStarted fields are
 * shared between the worker thread, the cancel calls and the IO error handling.
 */
package com.cytato.hdvideodownloadermp4.download;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;

import utils.MediaStoreUtils;
import utils.NetworkUtils;
import util.PrefUtils;

import util.ToastHelper;

import utils.AppUtils;

import com.liulishuo.okdownload.DownloadTask;

import support.DownloadException;
import support.MediaScanCallback;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One task downloads one VideoInfo, either as a list of playlist segments appended to a single
 * file or as one DownloadTask request, then copies the result to the public Downloads folder.
 */
public class VideoDownloadTask extends AsyncTask<VideoInfo, Float, Void> {
    /**
     * Running byte count for this download; a resumed segment download starts it at the partial
     * file's length, and the timer reads it for each progress report.
     */
    public long bytesDownloaded;
    /**
     * Bytes read of the current segment only; reset to 0 when each segment's connection opens.
     */
    public long chunkBytes;
    /**
     * Every use casts it to Xiazai_Service.ServiceListener, so whatever is assigned here must
     * implement that type or the cast throws ClassCastException.
     */
    public TaskListener listener;
    public VideoInfo videoInfo;
    public Timer timer;
    /**
     * Holds one whole segment in memory until its stream ends; only then is it appended to the
     * file in one write, so a partly read segment never reaches the file.
     */
    public ByteArrayOutputStream chunkBuffer;
    public boolean cancelled;
    public DownloadTask request;
    public TimerTask timerTask;
    /**
     * speed is the byte difference between two timer ticks; lastBytes is the bytesDownloaded value
     * seen at the previous tick.
     */
    public long speed = 0, lastBytes = 0;
    public boolean isChunked;
    /**
     * Set when copyToPublicDir begins; after that, an IO error in downloadChunks is reported as a
     * failure instead of being retried.
     */
    public boolean copyStarted = false;
    public int tickCounter;
    /** The segment index of the last restart after an IO error; -1 before any. */
    public int retriedAt = -1;

    /**
     * With a DownloadTask request the cancel goes to it; otherwise only the cancelled flag is set, which
     * the chunk loops and wait loops poll.
     */
    public void cancelDownload() {
        // With a request set, the cancelled flag stays false; the request then ends with a
        // CANCELED cause, which DownloadListener reports to no one.
        if (request != null)
            request.cancel();
        else {
            cancelled = true;
        }
    }

    /**
     * Declares no methods; every caller casts the listener to Xiazai_Service.ServiceListener to
     * report.
     */
    public interface TaskListener {

    }

    /**
     * Reads the playlist at info's URL line by line and turns each segment line into a full URL by
     * the site's rule. The list is saved to the database only when reading finished without a
     * cancel and at least one segment was found, so a cancel or an IO error leaves info's chunks
     * unchanged.
     */
    public final void loadChunkList(VideoInfo info) {
        String url = info.getUrl();
        // Must not be null: a switch on a null String throws NullPointerException.
        String host = info.getWebSite();
        final ArrayList<String> chunkList = new ArrayList();
        BufferedReader reader = null;
        try {
            URL u = new URL(url);
            URLConnection urlConnection = u.openConnection();
            InputStream is = urlConnection.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            reader = new BufferedReader(isr);
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                } else if (this.cancelled) {
                    // Returns with nothing saved; the finally block still closes the reader.
                    return;
                } else {
                    // Each site lists its segments in the playlist in its own form
                    switch (host) {
                        case "twitter.com":
                            if (line.endsWith(".ts")) {
                                // Joins the line to a fixed host prefix, so playlist lines here
                                // must be absolute paths.
                                chunkList.add("https://video.twimg.com" + line);
                            }
                            break;
                        case "dailymotion.com":
                            if (line.endsWith(".ts")) {
                                chunkList.add(url.substring(0, url.indexOf("/sec")) + line);
                            }
                            break;
                        case "myspace.com":
                        case "twitch.tv":
                            if (line.endsWith(".ts")) {
                                chunkList.add(url.substring(0, url.lastIndexOf("/") + 1) + line);
                            }
                            break;
                        case "metacafe.com":
                            if (line.endsWith(".mp4")) {
                                // Same folder rule, but only lines ending in .mp4 are kept.
                                chunkList.add(url.substring(0, url.lastIndexOf("/") + 1) + line);
                            }
                            break;
                        case "pornhub.com":
                            // Uses contains rather than endsWith, so lines with text after ".ts",
                            // such as a query string, are kept too.
                            if (line.contains(".ts")) {
                                chunkList.add(url.substring(0, url.lastIndexOf("/") + 1) + line);
                            }
                            break;
                        default:
                            // Any other site adds nothing, so the list stays empty and nothing is
                            // saved.
                            break;
                    }
                }
            }
            // An empty list is not saved; the chunks stay null, which downloadChunks reports as a
            // failed download.
            if (!this.cancelled && !chunkList.isEmpty()) {
                info.setChunks(chunkList);
                // save writes the row and refresh reloads it, so info mirrors the stored values;
                // the same pair follows every change in this class.
                Base_App.getInstance().getDaoSession().getVideoInfoDao().save(info);
                Base_App.getInstance().getDaoSession().getVideoInfoDao().refresh(info);
                reader.close();
                isr.close();
                is.close();
            }
        } catch (IOException e) {
            // The error is only printed; the caller then finds chunks still null.
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs on the executor's thread and returns only when the download, copy or check is over. A
     * record marked as copied whose copy can't be found is reset so the download starts fresh.
     */
    @Override
    public Void doInBackground(VideoInfo... params) {
        this.videoInfo = params[0];
        AppUtils.checkNotNull(this.videoInfo);
        // App-specific external folder; a null result, when external storage is unavailable, is
        // caught by the check on the next line.
        File dir = Base_App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        AppUtils.checkNotNull(dir);
        try {
            // Continues only when the movies folder exists or can be made; otherwise the task ends
            // as a failed download.
            if ((dir.exists() || dir.mkdir() || dir.createNewFile())) {
                String fileName = this.videoInfo.getFileName();
                String type = this.videoInfo.getType();
                // E.g. fileName "clip" and type "mp4" give <movies>/clip.mp4; downloadChunks and
                // startRequest both write to this same path.
                File dest = new File(dir, fileName + "." + type);
                if (videoInfo.getIsCopySuccess()) {

                    // Above Android 9, copyToPublicDir deletes the private file after copying, so
                    // only MediaStore can show that the copy exists; at or below, the private file
                    // is kept and is checked directly.
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                        Uri uri = MediaStoreUtils.queryVideoUri(Base_App.getInstance().getContentResolver(), this.videoInfo.getFileName() + "." + this.videoInfo.getType());
                        if (uri != null) {
                            // The toast is posted to the main thread, so this thread goes on to
                            // report the video as finished.
                            new Handler(Looper.getMainLooper()).post(() -> {
                            ToastHelper.show(Base_App.getInstance().getString(R.string.download_have));
                            });
                            if (this.listener != null) {
                                ((Xiazai_Service.ServiceListener) this.listener).onDownloadFinished(this, this.videoInfo, true);
                                return null;
                            }
                            return null;

                        }
                    }else {
                        if (dest.exists()) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                            ToastHelper.show(Base_App.getInstance().getString(R.string.download_have));
                            });
                            if (this.listener != null) {
                                ((Xiazai_Service.ServiceListener) this.listener).onDownloadFinished(this, this.videoInfo, true);
                                return null;
                            }
                            return null;

                        }
                    }

                    // Reached when the record says copied but the copy can't be found: all
                    // progress flags and the saved segment list are cleared, so downloadChunks
                    // starts again from segment 0 with a freshly loaded list.
                    this.videoInfo.setIsCopySuccess(false);
                    this.videoInfo.setIsDoanloadSuccess(false);
                    this.videoInfo.setChunks(null);
                    this.videoInfo.setTotalChunks(0);
                    Base_App.getInstance().getDaoSession().getVideoInfoDao().save(this.videoInfo);
                    Base_App.getInstance().getDaoSession().getVideoInfoDao().refresh(this.videoInfo);

                } else {
                    // A finished download with no recorded copy skips the network and only retries
                    // the copy from the private file.
                    if (this.videoInfo.getIsDoanloadSuccess() && dest.exists()) {

                            boolean flag = copyToPublicDir(this.videoInfo);

                            if (this.listener != null) {
                                ((Xiazai_Service.ServiceListener) this.listener).onDownloadFinished(this, this.videoInfo, flag);
                                return null;
                            }
                            return null;

                    }

                }
                // Wait while Wi-Fi-only downloading is on and Wi-Fi is not connected
                while (PrefUtils.getBoolean(Base_App.getInstance(), "DOANLOAD_WIFI", false) && !NetworkUtils.isWifiConnected(Base_App.getInstance())) {
                    try {
                        // Checked before each one-second wait, so a cancel ends the task within
                        // about a second, without reporting to the listener.
                        if (this.cancelled) {
                            return null;
                        }
                        synchronized (this) {
                            // wait needs this object's monitor, hence the synchronized block; here
                            // it serves as a one-second pause.
                            wait(1000);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Counters start at 0; downloadChunks then raises bytesDownloaded and lastBytes
                // together to the partial file's length, so the first speed tick doesn't count the
                // resumed bytes.
                if (this.videoInfo.getChunked()) {
                    this.lastBytes = 0;
                    this.bytesDownloaded = 0;
                    this.speed = 0;
                    this.chunkBytes = 0;
                    // First progress tick after 200 ms, then every 1000 ms; the TimerTask made in
                    // onPreExecute can be scheduled only once.
                    this.timer.schedule(this.timerTask, 200, 1000);
                    downloadChunks(dest, this.videoInfo);
                    return null;
                }
                this.lastBytes = 0;
                this.bytesDownloaded = 0;
                this.timer.schedule(this.timerTask, 200, 1000);
                startRequest();
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached when the movies folder can't be made or an IOException is thrown during the
        // checks.
        if (this.listener != null) {
            ((Xiazai_Service.ServiceListener) this.listener).onDownloadFinished(this, this.videoInfo, false);
        }
        return null;
    }

    /**
     * Resumes at the segment index saved in totalChunks, appends each fully read segment to dest
     * and saves the new index after each one, so a later run continues after the last whole
     * segment. The playlist is loaded only when no list is saved. After the last segment, the file
     * is marked downloaded and copied to the public folder.
     */
    public final void downloadChunks(File dest, VideoInfo info) {
        try {
            int chunkIndex = info.getTotalChunks();
            if (dest.exists()) {
                // The partial file's length counts as already downloaded; e.g. with 3 MB already
                // in the file, both bytesDownloaded and lastBytes become 3 MB, so the next speed
                // tick shows only new bytes.
                long length = dest.length();
                this.lastBytes = length;
                this.bytesDownloaded = length;
            } else if (!dest.createNewFile()) {
                // DownloadException is caught at the end of this method and reported as a failed
                // download.
                throw new DownloadException("Can't create file for download.");
            }
            if (!dest.exists()) {
                return;
            }
            if (info.getChunks() == null) {
                // Reusing a saved list keeps totalChunks pointing into the same list it was
                // counted against.
                loadChunkList(info);
            }
            if (info.getChunks() == null) {
                if (this.listener != null) {
                    ((Xiazai_Service.ServiceListener) this.listener).onDownloadFinished(this, info, false);
                }
                if (this.timer != null) {
                    this.timer.cancel();
                }
                return;
            }
            while (!this.cancelled) {
                // An index equal to the list size means every segment is in the file, e.g. size 10
                // and index 10.
                if (chunkIndex >= info.getChunks().size()) {
                    if (this.timer != null) {
                        this.timer.cancel();
                    }
                    info.setIsDoanloadSuccess(true);
                    Base_App.getInstance().getDaoSession().getVideoInfoDao().save(info);
                    Base_App.getInstance().getDaoSession().getVideoInfoDao().refresh(info);
                    boolean flag = copyToPublicDir(info);

                    if (this.listener != null) {
                        ((Xiazai_Service.ServiceListener) this.listener).onDownloadFinished(this, info, flag);
                        return;
                    }
                    return;
                }

                String chunk = info.getChunks().get(chunkIndex);
                // A fresh buffer for each segment; its bytes reach dest only after the segment's
                // stream ends.
                this.chunkBuffer = new ByteArrayOutputStream();
                URLConnection conn = new URL(chunk).openConnection();
                if (conn != null) {
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    this.chunkBytes = 0;
                    is.available();
                    ReadableByteChannel rbc = Channels.newChannel(is);
                    WritableByteChannel wbc = Channels.newChannel(this.chunkBuffer);
                    // After a segment ends, its streams are closed and the loop goes on to the
                    // next segment.
                    while (!this.cancelled) {
                        // Pauses mid-segment while the Wi-Fi-only preference is on and Wi-Fi is
                        // down; the open connection is held while waiting.
                        while (PrefUtils.getBoolean(Base_App.getInstance(), "DOANLOAD_WIFI", false) && !NetworkUtils.isWifiConnected(Base_App.getInstance())) {
                            try {
                                if (!this.cancelled) {
                                    synchronized (this) {
                                        wait(1000);
                                    }
                                } else {
                                    break;
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // Reads up to 1 KB at a time; read returns -1 at the segment's end.
                        ByteBuffer buf = ByteBuffer.allocateDirect(1024);
                        int bytesRead = rbc.read(buf);
                        if (bytesRead != -1) {
                            ((Buffer) buf).flip();
                            wbc.write(buf);
                            this.bytesDownloaded += bytesRead;
                            this.chunkBytes += bytesRead;
                        } else {
                            // A segment whose stream ended after a cancel is dropped, so the file
                            // and the saved index stay at the last whole segment.
                            if (!this.cancelled) {
                                // The true argument opens dest for append, so the segment follows
                                // the bytes already there.
                                FileOutputStream out = new FileOutputStream(dest, true);
                                try {
                                    out.write(this.chunkBuffer.toByteArray());
                                } catch (IOException e) {
                                    out.close();
                                    throw e;
                                }
                                out.flush();
                                out.close();
                                chunkIndex++;
                                // The saved index is the count of segments already in the file;
                                // the next run resumes from it.
                                info.setTotalChunks(chunkIndex);
                                Base_App.getInstance().getDaoSession().getVideoInfoDao().save(info);
                                Base_App.getInstance().getDaoSession().getVideoInfoDao().refresh(info);
                            }
                            rbc.close();
                            is.close();
                            wbc.close();
                            this.chunkBuffer.close();
                            break;
                        }
                    }
                    // Closes the streams when a cancel ends the inner loop; after a normal end
                    // they were already closed inside it.
                    rbc.close();
                    is.close();
                    wbc.close();
                    this.chunkBuffer.close();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (this.timer != null) {
                this.timer.cancel();
            }
            if (this.listener != null) {
                ((Xiazai_Service.ServiceListener) this.listener).onDownloadFinished(this, info, false);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // retriedAt equal to the saved index means a restart from this index has already
            // failed. E.g. an error at index 4 sets retriedAt to 4 and retries; a second error
            // before index 5 is saved ends the task, while an error after progress to 6 retries
            // again.
            if (this.copyStarted || (this.retriedAt == info.getTotalChunks() && !this.cancelled)) {
                if (this.timer != null) {
                    this.timer.cancel();
                }
                if (this.listener != null) {
                    ((Xiazai_Service.ServiceListener) this.listener).onDownloadFinished(this, info, false);
                }
            } else {
                // Before the copy starts an IO error restarts the download from the saved segment
                // index once; a second error at the same index ends it as failed.
                this.retriedAt = info.getTotalChunks();
                // The retry is a recursive call; the progress timer keeps running across it.
                downloadChunks(dest, info);
            }
        } catch (DownloadException ex) {
            if (this.timer != null) {
                this.timer.cancel();
            }
            if (this.listener != null) {
                ((Xiazai_Service.ServiceListener) this.listener).onDownloadFinished(this, info, false);
            }
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after a cancel; it stops the request and the
     * timer but doesn't set the cancelled flag.
     */
    @Override
    public void onCancelled() {
        if (this.request != null) {
            this.request.cancel();
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
        super.onCancelled();
    }

    @Override
    public void onPostExecute(Void aVoid) {
        // Stops progress reports once doInBackground returns; for a single-file request, that is
        // after execute has returned.
        if (this.timer != null) {
            this.timer.cancel();
        }
        super.onPostExecute(aVoid);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Made on the main thread before doInBackground schedules it; the Timer runs the task on
        // its own thread, so bytesDownloaded is read across threads.
        this.timer = new Timer();
        this.timerTask = new TimerTask() {

            @Override
            public void run() {
                if (VideoDownloadTask.this.listener != null && VideoDownloadTask.this.videoInfo != null) {
                    // Counts 1 to 49, then wraps to 0 when it reaches 50.
                    if (++VideoDownloadTask.this.tickCounter >= 50) {
                        VideoDownloadTask.this.tickCounter = 0;
                    }
                    long downloaded = VideoDownloadTask.this.bytesDownloaded;
                    // Bytes gained since the last tick, about one second; e.g. 5,200,000 now
                    // against 4,700,000 at the last tick gives 500,000.
                    long currentSpeed = VideoDownloadTask.this.speed = downloaded - VideoDownloadTask.this.lastBytes;
                    VideoDownloadTask.this.lastBytes = downloaded;
                    ((Xiazai_Service.ServiceListener) VideoDownloadTask.this.listener).onProgress(VideoDownloadTask.this, VideoDownloadTask.this.videoInfo, -1, currentSpeed, NetworkUtils.formatBytes(downloaded), VideoDownloadTask.this.bytesDownloaded, -1);
                }
            }
        };
    }

    @Override
    public void onProgressUpdate(Float... values) {
        super.onProgressUpdate(values);
    }

    /**
     * Single-file download through DownloadTask into the app's movies folder under the name fileName.type.
     */
    public final void startRequest() {
        String url = this.videoInfo.getUrl();
        String path = Base_App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        String downloadedFile = this.videoInfo.getFileName() + "." + this.videoInfo.getType();
        DownloadTask.Builder builder = new DownloadTask.Builder(url, path, downloadedFile);
        // Callbacks are not moved to the main thread, so the ResultCallback below does its
        // database and file work on the thread that delivers them.
        builder.setAutoCallbackToUIThread(false);
        // okdownload then also requires Wi-Fi when the same preference is on, matching the wait
        // loop in doInBackground.
        builder.setWifiRequired(PrefUtils.getBoolean(Base_App.getInstance(), "DOANLOAD_WIFI", false));
        // A file already completed by an earlier request is passed as complete instead of being
        // fetched again.
        builder.setPassIfAlreadyCompleted(true);
        // Progress callbacks come at most once a second.
        builder.setMinIntervalMillisCallbackProcess(1000);
        Map<String, List<String>> headers = null;
        synchronized (builder) {
            if (headers == null) {
                headers = new HashMap();
            }
            List<String> encodings = headers.get("Accept-Encoding");
            if (encodings == null) {
                encodings = new ArrayList<>();
                headers.put("Accept-Encoding", encodings);
            }
            encodings.add("/");
        }
        this.request = builder.setHeaderMapFields(headers).build();
        // Clears any earlier failure mark before the request runs.
        this.videoInfo.setIsDownloadFailed(false);
        Base_App.getInstance().getDaoSession().getVideoInfoDao().save(this.videoInfo);
        Base_App.getInstance().getDaoSession().getVideoInfoDao().refresh(this.videoInfo);
        // Runs on this task's thread, so the progress timer keeps going until the file ends.
        this.request.execute(new DownloadListener(new DownloadListener.ResultCallback() {

            @Override
            public void onProgress(long increaseBytes) {
                // Adds each increase to the counter that the timer reads.
                VideoDownloadTask.this.bytesDownloaded += increaseBytes;
            }

            @Override
            public void onFailed() {
                if (VideoDownloadTask.this.listener != null) {
                    ((Xiazai_Service.ServiceListener) VideoDownloadTask.this.listener).onDownloadFinished(VideoDownloadTask.this, VideoDownloadTask.this.videoInfo, false);
                }
            }

            public void onResult(String result) {

                // The row is marked downloaded before the copy, so if the copy fails, the next run
                // retries only the copy from the private file (see the check in doInBackground).
                VideoDownloadTask.this.videoInfo.setIsDoanloadSuccess(true);
                VideoDownloadTask.this.videoInfo.setIsDownloadFailed(false);
                Base_App.getInstance().getDaoSession().getVideoInfoDao().save(VideoDownloadTask.this.videoInfo);
                Base_App.getInstance().getDaoSession().getVideoInfoDao().refresh(VideoDownloadTask.this.videoInfo);
                boolean flag = VideoDownloadTask.this.copyToPublicDir(VideoDownloadTask.this.videoInfo);

                if (VideoDownloadTask.this.listener != null) {
                    ((Xiazai_Service.ServiceListener) VideoDownloadTask.this.listener).onDownloadFinished(VideoDownloadTask.this, VideoDownloadTask.this.videoInfo, flag);
                }
            }
        }));
    }

    /**
     * Records the file's size and duration, then publishes it. At or below Android 9, the private
     * file is registered with MediaStore in place and kept, and the method returns true. Above
     * that, the file is streamed to Downloads/<app name>/<fileName>.mp4, and the private file is
     * deleted once the copy is recorded.
     */
    public final boolean copyToPublicDir(VideoInfo info) {
        Act_Main.appName = Base_App.getInstance().getString(R.string.app_name);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Act_Main.appName);
        if (!folder.exists()) {
            folder.mkdir();
        }
        // Set before any work, so an IO error in downloadChunks after this point is not retried.
        this.copyStarted = true;
        String dir = Base_App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        String fileName = info.getFileName() + "." + info.getType();
        File file = new File(dir, fileName);

        // Size is taken from the private file before it may be deleted.
        info.setSize(file.length());
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(file.getAbsolutePath());
            // The value is in milliseconds; a missing value throws and the
            // duration is left unchanged.
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            info.setDuration(Long.parseLong(duration));
        } catch (Exception e) {
        }

        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            ContentValues values = MediaStoreUtils.buildContentValues(file, System.currentTimeMillis());
            Uri newUri = Base_App.getInstance().getContentResolver().insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // With no Uri from the insert, the file path is stored instead and the copy still
            // counts as successful.
            if (newUri == null) {
                info.setPath(file.getAbsolutePath());
            } else {
                info.setUri(newUri.toString());
                Base_App.getInstance().sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri)
                );
            }

            info.setDownloadTime(System.currentTimeMillis());
            info.setIsCopySuccess(true);
            Base_App.getInstance().getDaoSession().getVideoInfoDao().save(info);
            Base_App.getInstance().getDaoSession().getVideoInfoDao().refresh(info);
            return true;
        }

        InputStream in = null;
        OutputStream out = null;
        try {
            File ff;
            if (info.getUri() != null) {
                // A Uri saved by an earlier copy is reused as a file path, so the copy writes over
                // the same target.
                ff = new File(info.getUri());
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, info.getFileName() + "." + info.getType());
                contentValues.put(MediaStore.Video.Media.DATE_TAKEN , System.currentTimeMillis());

                ff = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), Base_App.getInstance()
                        .getResources().getString(R.string.app_name) + "/"+ info.getFileName() + ".mp4");

                // A cancel before writing removes the target and returns false, leaving the
                // private file in place.
                if (cancelled) {
                    ff.delete();
                    return false;
                }

                info.setUri(ff.toString());
            }

            in = new FileInputStream(file);
            out = Base_App.getInstance().getContentResolver().openOutputStream(Uri.fromFile(ff));
            if (out != null) {
                byte[] buf = new byte[1024];
                while (true) {
                    int len = in.read(buf);
                    if (len == -1) {
                        break;
                    }
                    out.write(buf, 0, len);
                }
            }

            String filePath = ff.getAbsolutePath();
            // Asks the media scanner to index the copy; MediaScanCallback receives this task.
            MediaScannerConnection.scanFile(Base_App.getInstance(), new String[]{filePath}, null, new MediaScanCallback(this));

            out.flush();
            in.close();
            out.close();
            info.setIsCopySuccess(true);
            info.setDownloadTime(System.currentTimeMillis());
            Base_App.getInstance().getDaoSession().getVideoInfoDao().save(info);
            Base_App.getInstance().getDaoSession().getVideoInfoDao().refresh(info);
            // The private file is deleted only after the record is saved as copied, which is why
            // doInBackground checks MediaStore rather than dest above Android 9.
            file.delete();

            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;

        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
