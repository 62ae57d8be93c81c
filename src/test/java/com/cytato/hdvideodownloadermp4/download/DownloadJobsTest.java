/*
 * Robolectric tests of Xiazai_Service's download tasks, driven through the AIDL binder from onBind
 * against a LocalMediaServer that is recreated for each test. setUp registers OkDownload's
 * provider, fakes free storage, creates the service and fetches the greenDAO VideoInfo table. Each
 * test enqueues VideoInfo rows and polls with waitFor, which idles the main looper between checks.
 * The cases cover joining HLS segments, single files through OkDownload, the Wi-Fi-only
 * preference, pausing, enqueuing twice, failed fetches, an existing media-store copy and leftover
 * pool threads.
 */
package com.cytato.hdvideodownloadermp4.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfoDao;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import app.ads2.DownloadAidlInterface;
import util.PrefUtils;

/** The download service and its tasks, bound in-process as Act_Main binds them, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
    private LocalMediaServer server;
    private Xiazai_Service service;
    private DownloadAidlInterface binder;
    private VideoInfoDao dao;

    @Before
    public void setUp() throws Exception {
        // A new server for every test, stopped in tearDown, so gates and failure flags set by one
        // test cannot reach the next.
        server = new LocalMediaServer(0);
        // On a device the merged manifest creates OkDownload's provider at process start.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.cytato.hdvideodownloadermp4.com.liulishuo.okdownload");
        // A device with free space (OkDownload checks it before writing).
        ShadowStatFs.registerStats(Base_App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES), 1000, 1000, 1000);
        // Only onCreate runs. The binder is taken straight from onBind, so its calls stay in this
        // process without a service connection.
        service = Robolectric.buildService(Xiazai_Service.class).create().get();
        binder = DownloadAidlInterface.DownloadAidlStub.asInterface(service.onBind(new Intent()));
        // The rows the tasks write are read back through this DAO by stored().
        dao = Base_App.getInstance().getDaoSession().getVideoInfoDao();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Across the tests, chunked true goes with .m3u8 playlists and false with single .mp4 files.
     */
    private VideoInfo video(String path, String name, boolean chunked) {
        VideoInfo v = new VideoInfo();
        v.setUrl(server.base + path);
        v.setFileName(name);
        v.setType("mp4");
        v.setChunked(chunked);
        v.setWebSite("myspace.com");
        return v;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 20-second real-time deadline; the assert fails with "timed out" once it passes.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Work posted to the main thread from the download threads runs only when the looper
            // is idled here, so the condition could otherwise never change.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper for the given number of 20 ms steps. */
    private static void idleFor(int steps) throws InterruptedException {
        // For example, idleFor(75) idles the looper 75 times over about 1.5 seconds.
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static File privateFile(String name) {
        // The working file, under the app's external Movies folder as name + ".mp4".
        return new File(Base_App.getInstance().getExternalFilesDir(Environment.DIRECTORY_MOVIES), name + ".mp4");
    }

    /** The row as stored, not the instance the task holds. */
    private VideoInfo stored(VideoInfo v) {
        // detach takes the instance out of greenDAO's identity scope, so load reads a fresh copy
        // of the row from the database instead of handing back the same object.
        dao.detach(v);
        return dao.load(v.getId());
    }

    private void assertCopied(VideoInfo v, byte[] content) throws Exception {
        // The final copy is under the public Downloads folder, in a folder named after app_name,
        // as fileName + ".mp4".
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Base_App.getInstance().getString(R.string.app_name) + "/" + v.getFileName() + ".mp4");
        assertArrayEquals(content, Files.readAllBytes(copy.toPath()));
        // Once the copy is made, the working file is gone.
        assertFalse(privateFile(v.getFileName()).exists());
        VideoInfo row = stored(v);
        assertTrue(row.getIsDoanloadSuccess());
        assertTrue(row.getIsCopySuccess());
        assertEquals(content.length, row.getSize());
        // 4000 is the value registered by givenDuration, so the duration was read from the working
        // file before it was removed.
        assertEquals(4000, row.getDuration());
    }

    private static void givenDuration(String name) {
        // The fake metadata is keyed by the working file's path and has to be registered before
        // enqueue.
        ShadowMediaMetadataRetriever.addMetadata(privateFile(name).getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
    }

    @Test
    public void hlsVideoJoinsItsSegmentsInTheDownloadsFolder() throws Exception {
        VideoInfo v = video("/v/index.m3u8", "hls", true);
        givenDuration("hls");
        binder.enqueue(v);
        // runningTasks is keyed by file name, and the task must leave it as well as mark the copy.
        waitFor(() -> v.getIsCopySuccess() && !service.runningTasks.containsKey("hls"));
        // The expected file is SEG0 followed directly by SEG1.
        byte[] joined = new byte[LocalMediaServer.SEG0.length + LocalMediaServer.SEG1.length];
        System.arraycopy(LocalMediaServer.SEG0, 0, joined, 0, LocalMediaServer.SEG0.length);
        System.arraycopy(LocalMediaServer.SEG1, 0, joined, LocalMediaServer.SEG0.length, LocalMediaServer.SEG1.length);
        assertEquals(2, v.getTotalChunks());
        assertCopied(v, joined);
    }

    @Test
    public void singleFileDownloadsThroughOkDownloadToTheDownloadsFolder() throws Exception {
        VideoInfo v = video("/v/clip.mp4", "clip", false);
        givenDuration("clip");
        binder.enqueue(v);
        waitFor(() -> v.getIsCopySuccess() && !service.runningTasks.containsKey("clip"));
        assertCopied(v, LocalMediaServer.MP4);
    }

    private static void activeNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) Base_App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void wifiOnlyDownloadWaitsForWifi() throws Exception {
        // The Wi-Fi-only preference is set while the active network is mobile.
        PrefUtils.putValue(Base_App.getInstance(), "DOANLOAD_WIFI", true);
        activeNetwork(ConnectivityManager.TYPE_MOBILE);
        VideoInfo v = video("/v/index.m3u8", "wifi", true);
        binder.enqueue(v);
        // After about 1.5 seconds no chunk has been counted, yet the video still reports as
        // downloading, so it waits instead of being dropped.
        idleFor(75);
        assertEquals(0, v.getTotalChunks());
        assertTrue(binder.isDownloading(v));
        // Switching to Wi-Fi lets the same task finish without a second enqueue.
        activeNetwork(ConnectivityManager.TYPE_WIFI);
        waitFor(() -> v.getIsCopySuccess());
    }

    @Test
    public void pausingRemovesTheRunningTask() throws Exception {
        // While the latch is closed, the test waits until one chunk is counted and does its checks
        // before releasing the server with countDown.
        server.segmentGate = new CountDownLatch(1);
        VideoInfo v = video("/v/index.m3u8", "paused", true);
        binder.enqueue(v);
        waitFor(() -> v.getTotalChunks() == 1);
        VideoDownloadTask task = service.runningTasks.get("paused");
        assertTrue(binder.isDownloading(v));

        binder.pauseDownload(v, false);
        // Both flags drop at once on pause, before the held segment request returns.
        assertFalse(binder.isDownloading(v));
        assertFalse(v.isStartDownload());
        server.segmentGate.countDown();
        // The wait for FINISHED ensures the task's handling of the released segment is over before
        // the file is measured.
        waitFor(() -> task.getStatus() == android.os.AsyncTask.Status.FINISHED);
        // The cut segment is dropped: the file holds the first one only and nothing is copied.
        assertEquals(LocalMediaServer.SEG0.length, privateFile("paused").length());
        assertFalse(stored(v).getIsCopySuccess());
    }

    @Test
    public void downloadingAVideoAgainWhileItRunsKeepsOneTask() throws Exception {
        server.segmentGate = new CountDownLatch(1);
        VideoInfo v = video("/v/index.m3u8", "twice", true);
        binder.enqueue(v);
        waitFor(() -> v.getTotalChunks() == 1);
        // A second enqueue of the same video while its segment is held.
        binder.enqueue(v);
        idleFor(25);
        server.segmentGate.countDown();
        waitFor(() -> v.getIsCopySuccess() && service.runningTasks.isEmpty());
        // The stored size equals the two segments exactly once, so the second enqueue did not add
        // a second write.
        assertEquals(LocalMediaServer.SEG0.length + LocalMediaServer.SEG1.length, stored(v).getSize());
    }

    @Test
    public void failedFetchMarksTheRowFailed() throws Exception {
        VideoInfo single = video("/v/gone.mp4", "gone", false);
        VideoInfo hls = video("/v/gone.m3u8", "gonehls", true);
        // addDownloads takes a list, and the single file and the HLS video must both end failed in
        // memory and in their rows.
        binder.addDownloads(java.util.Arrays.asList(single, hls));
        waitFor(() -> single.getIsDownloadFailed() && hls.getIsDownloadFailed() && service.runningTasks.isEmpty());
        assertTrue(stored(single).getIsDownloadFailed());
        assertTrue(stored(hls).getIsDownloadFailed());
        assertFalse(stored(hls).getIsCopySuccess());
    }

    @Test
    public void segmentThatKeepsFailingEndsAsAFailedDownload() throws Exception {
        // Only the second segment fails: one chunk is counted and stored before the row is marked
        // failed.
        server.secondSegmentFails = true;
        VideoInfo v = video("/v/index.m3u8", "broken", true);
        binder.enqueue(v);
        waitFor(() -> v.getIsDownloadFailed() && service.runningTasks.isEmpty());
        assertEquals(1, stored(v).getTotalChunks());
        assertTrue(stored(v).getIsDownloadFailed());
    }

    @Test
    public void downloadingAgainAVideoWhoseCopyIsThereEndsAtOnce() throws Exception {
        // The media store lists the earlier copy under its display name.
        ContentValues copy = new ContentValues();
        copy.put(MediaStore.Video.Media.DISPLAY_NAME, "again.mp4");
        // A media-store row named again.mp4 lists the earlier copy. With isCopySuccess already
        // true, the task shows the download_have toast and ends without writing a working file.
        Base_App.getInstance().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, copy);
        VideoInfo v = video("/v/clip.mp4", "again", false);
        v.setIsCopySuccess(true);
        binder.enqueue(v);
        String have = Base_App.getInstance().getString(R.string.download_have);
        waitFor(() -> have.equals(ShadowToast.getTextOfLatestToast()) && service.runningTasks.isEmpty());
        assertTrue(stored(v).getIsCopySuccess());
        assertFalse(privateFile("again").exists());
    }

    /** Idle workers of fixed pools (the server's pool waits with a timeout). */
    private static long idlePoolThreads() {
        // Executors' default thread factory names its threads "pool-N-thread-M".
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().startsWith("pool-") && t.getState() == Thread.State.WAITING).count();
    }

    @Test
    public void endedDownloadsLeaveNoThreadsBehind() throws Exception {
        // The wait passes only when the count is back at this baseline, that is, once the pools of
        // both failed downloads have no idle workers left; otherwise waitFor times out.
        long before = idlePoolThreads();
        VideoInfo single = video("/v/gone.mp4", "gone", false);
        binder.enqueue(single);
        binder.addDownloads(java.util.Arrays.asList(video("/v/gone.m3u8", "gonehls", true)));
        waitFor(() -> single.getIsDownloadFailed() && service.runningTasks.isEmpty() && idlePoolThreads() == before);
    }
}
