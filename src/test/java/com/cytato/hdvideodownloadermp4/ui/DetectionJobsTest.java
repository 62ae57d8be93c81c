/*
 * Drives the main browser tab under Robolectric against a local media server. A page URL is loaded
 * into the tab's WebView and each resource URL is handed to the tab's WebViewClient, as a real
 * page load would. The tests then check what the tab collects in foundVideoInfoMap and what the
 * download button shows. The download service is created in-process and bound through the shadow
 * application, so downloads started from the dialogs actually run and can be awaited. Results
 * arrive from background threads by posting to the main looper, so every wait polls a condition
 * while idling that looper.
 */
package com.cytato.hdvideodownloadermp4.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.download.LocalMediaServer;
import com.cytato.hdvideodownloadermp4.download.Xiazai_Service;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.ui.DownloadListDialog;

/** Issue 12: videos found while browsing a local page, and the download button's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DetectionJobsTest {
    private Application app;
    /**
     * A fresh server is created for each test and stopped in stopServer. Its base is the prefix of
     * every media URL the tests report.
     */
    private LocalMediaServer server;
    private Xiazai_Service service;
    private TabFragment tab;

    @Before
    public void startMainScreen() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new LocalMediaServer(0);
        service = Robolectric.setupService(Xiazai_Service.class);
        // Registering this instance's binder for the service's component makes the activity's
        // bindService connect to the same object, so the tests can read its runningTasks.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, Xiazai_Service.class), service.onBind(new Intent()));
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        // Runs work posted during activity setup before the visible fragment is looked up, so tab
        // is the one actually shown.
        ShadowLooper.idleMainLooper();
        tab = (TabFragment) main.tabManager.findVisibleFragment(main.getSupportFragmentManager());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls done every 20 ms and idles the main looper between checks so posted callbacks run.
     * Once 15 seconds pass it fails with "timed out". The last idle runs whatever the final step
     * posted, so assertions after the wait see its UI changes.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** As the WebView does: the page is the tab's URL and each resource it loads is reported. */
    private void browse(String pageUrl, String... resources) {
        tab.webView.loadUrl(pageUrl);
        for (String url : resources) {
            tab.webClient.onLoadResource(tab.webView, url);
        }
    }

    /** The media the served page references, as absolute URLs. */
    private String[] pageMedia() throws Exception {
        try (InputStream in = new URL(server.base + "/page.html").openStream()) {
            // Takes every src attribute in document order and appends each to server.base
            // unchanged, the same way the tests build their own /v/... URLs.
            Matcher m = Pattern.compile("src=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            List<String> urls = new ArrayList<>();
            while (m.find()) {
                urls.add(server.base + m.group(1));
            }
            return urls.toArray(new String[0]);
        }
    }

    /**
     * Gives an empty list while the tab has no entry for the page, so polling conditions can call
     * size() before detection has finished.
     */
    private List<VideoInfo> found(String page) {
        List<VideoInfo> list = tab.foundVideoInfoMap.get(page);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Idles first so a popup shown by a posted runnable exists. Only the most recently shown popup
     * window is searched.
     */
    private View popupView(int id) {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id);
    }

    @Test
    public void pageMediaIsListedAndTheButtonDownloadsTheChosenVideo() throws Exception {
        String page = "http://www.myspace.com/page.html";
        String[] media = pageMedia();
        // Besides the page's first two media, a single segment URL is reported. Later the stream
        // entry's URL is expected to be the /v/index.m3u8 playlist, not that segment.
        browse(page, media[0], media[1], server.base + "/v/seg0.ts");
        int accent = ContextCompat.getColor(app, R.color.colorAccent);
        // The DownloadEvent lights the button and, the first time, shows the mask tutorial.
        waitFor(() -> found(page).size() == 2 && tab.mDownloadStatus.getBackgroundTintList().getDefaultColor() == accent);
        assertEquals(View.VISIBLE, tab.mMaskGroup.getVisibility());
        // The two entries come in no fixed order, so the first entry's chunked flag decides which
        // one is the plain file and which is the stream.
        VideoInfo mp4 = found(page).get(0).getChunked() ? found(page).get(1) : found(page).get(0);
        VideoInfo hls = found(page).get(0).getChunked() ? found(page).get(0) : found(page).get(1);
        assertEquals("mp4", mp4.getType());
        // The detected size must equal the byte length of the MP4 array the server serves.
        assertEquals(LocalMediaServer.MP4.length, mp4.getSize());
        assertEquals(server.base + "/v/index.m3u8", hls.getUrl());
        assertEquals("myspace.com", hls.getWebSite());

        tab.mDownloadStatus.performClick();
        DownloadListDialog dialog = (DownloadListDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        int hlsPos = dialog.videos.indexOf(hls);
        // Calls the adapter's item listener directly with the stream's position, as a tap on that
        // row would.
        dialog.adapter.getOnItemClickListener().onItemClick(dialog.adapter, dialog.videoList, hlsPos);
        // Choosing a row fills the name field with that video's file name plus .mp4.
        assertEquals(hls.getFileName() + ".mp4", dialog.fileNameInput.getText().toString());
        dialog.downloadButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, tab.mRedView.getVisibility());

        // After the copy completes and no task is left running, the file under the public
        // Downloads folder, in a subfolder named after the app, must be as long as both segments
        // together. The unchosen plain file is never copied.
        waitFor(() -> hls.getIsCopySuccess() && service.runningTasks.isEmpty());
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                app.getString(R.string.app_name) + "/" + hls.getFileName() + ".mp4");
        assertEquals(LocalMediaServer.SEG0.length + LocalMediaServer.SEG1.length, copy.length());
        assertFalse(mp4.getIsCopySuccess());
    }

    @Test
    public void severalPagesOpenTheListAndOnlyTickedVideosDownload() throws Exception {
        // These entries are built by hand rather than detected. The test later waits for the
        // ticked one to be marked as failed.
        VideoInfo first = new VideoInfo();
        first.setUrl(server.base + "/v/gone.m3u8");
        first.setChunked(true);
        first.setFileName("first");
        first.setType("mp4");
        VideoInfo second = new VideoInfo();
        second.setUrl(server.base + "/v/gone2.m3u8");
        second.setChunked(true);
        second.setFileName("second");
        second.setType("mp4");
        // Loading b.html makes it the tab's current page before results for both pages are put
        // into the map.
        browse("http://127.0.0.1/b.html");
        // A late result of the page that was left stays beside the current page's.
        tab.foundVideoInfoMap.put("http://127.0.0.1/a.html", new ArrayList<>(Arrays.asList(first)));
        tab.foundVideoInfoMap.put("http://127.0.0.1/b.html", new ArrayList<>(Arrays.asList(second)));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        tab.mDownloadStatus.performClick();
        RecyclerView list = (RecyclerView) popupView(R.id.na);
        // Nothing lays the popup's list out in a test, so it is measured and laid out by hand;
        // otherwise no view holders would exist to look up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // One entry on each page gives two rows, so the list merges every page in the map, not
        // only the current one.
        assertEquals(2, list.getAdapter().getItemCount());
        // The position is taken from the dialog's own videoList, because its order need not match
        // the map's.
        int pos = tab.downloadListDialog.videoList.indexOf(second);
        ((CheckBox) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.cx)).setChecked(true);
        popupView(R.id.jz).performClick();

        // Only the ticked entry is saved and attempted. The video table ends with one row, and the
        // unticked entry never gets a database id.
        waitFor(() -> second.getIsDownloadFailed());
        assertEquals(1, Base_App.getInstance().getDaoSession().getVideoInfoDao().count());
        assertEquals(null, first.getId());
    }

    @Test
    public void youtubePageOpensTheSiteTipInsteadOfTheList() throws Exception {
        VideoInfo video = new VideoInfo();
        video.setUrl(server.base + "/v/clip.mp4");
        // Only a thumbnail is reported, so nothing is detected. The test therefore puts a found
        // video into the map itself, giving the button something to act on.
        browse("https://m.youtube.com/watch?v=1", server.base + "/v/thumb.jpg");
        tab.foundVideoInfoMap.put("https://m.youtube.com/watch?v=1", new ArrayList<>(Arrays.asList(video)));
        // Checks a precondition on the app's loaded config before the click. If it does not hold,
        // the test stops here instead of asserting on the dialogs.
        assertTrue(Base_App.getInstance().getDataDTO().getMedia_type() != 2);

        tab.mDownloadStatus.performClick();
        // On this page the click shows youtubeDialog with a five-item list, and videoDialog stays
        // hidden even though a video was found.
        assertTrue(tab.youtubeDialog.isShowing());
        assertEquals(5, ((RecyclerView) popupView(R.id.mt)).getAdapter().getItemCount());
        assertFalse(tab.videoDialog.isShowing());
    }

    @Test
    public void noVideoSendsTheFeedbackAndThanks() throws Exception {
        // A second server whose feedbackBody records the body the app sends. It is stopped in
        // finally, because stopServer only stops the main server.
        LocalMediaServer feedback = new LocalMediaServer(80);
        try {
            // Only an image is reported, so the page has no found videos and the button opens the
            // popup used for feedback.
            browse("http://127.0.0.1/empty.html", server.base + "/v/thumb.jpg");
            tab.mDownloadStatus.performClick();
            popupView(R.id.tv_ok).performClick();
            // Waits until the feedback request has arrived and the popup's title has switched to
            // the thanks_feed text.
            waitFor(() -> feedback.feedbackBody != null && ((TextView) popupView(R.id.tv_title)).getText()
                    .toString().equals(app.getString(R.string.thanks_feed)));
            // The body arrives URL-encoded, so it is decoded before checking that the page address
            // is sent as url=.
            assertTrue(URLDecoder.decode(feedback.feedbackBody, "UTF-8").contains("url=http://127.0.0.1/empty.html"));
            // After sending, tv_ok is hidden and tv_cancel reads ok, which leaves a single button
            // to close the popup.
            assertEquals(View.GONE, popupView(R.id.tv_ok).getVisibility());
            assertEquals(app.getString(R.string.ok), ((TextView) popupView(R.id.tv_cancel)).getText().toString());
        } finally {
            feedback.stop();
        }
    }
}
