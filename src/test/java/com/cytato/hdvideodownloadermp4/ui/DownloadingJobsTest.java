/*
 * Exercises the downloads screen, Act_Download with its Xiazai_Frag list, against the app's
 * greenDAO video table under Robolectric. Each test saves VideoInfo rows with row() and, where
 * needed, three-byte files in the app's private Movies folder. It registers an in-process
 * Xiazai_Service so the screen binds to that same instance, then opens the screen with open(),
 * which waits for the list to load off the main thread. Rows are laid out by hand and clicked.
 * Results are checked in the adapter's data, the service's runningTasks, the database and the
 * files on disk. Download progress and completion are driven by calling the service's listener
 * directly with chosen byte counts.
 */
package com.cytato.hdvideodownloadermp4.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.download.VideoDownloadTask;
import com.cytato.hdvideodownloadermp4.download.Xiazai_Service;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import app.adapter.VideoAdapter;
import util.PrefUtils;
import utils.NetworkUtils;

/** Issue 13, jobs 1-3: the downloading screen, row tap, start/pause all and the row menu. */
@RunWith(RobolectricTestRunner.class)
public class DownloadingJobsTest {
    private Application app;
    private Xiazai_Service service;
    /**
     * Set by open(), so tests can reach the toolbar and the activities the screen starts.
     */
    private Act_Download activity;

    @Before
    public void bindService() {
        app = RuntimeEnvironment.getApplication();
        service = Robolectric.setupService(Xiazai_Service.class);
        // bindService to the service's component returns this instance's binder, so the screen and
        // the test share one service and one runningTasks map.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, Xiazai_Service.class), service.onBind(new Intent()));
    }

    /**
     * Saves an entry whose download time orders the rows and whose copied flag marks a finished
     * copy. The tests use the same name as the key when they put a task into runningTasks.
     */
    private VideoInfo row(String name, long time, boolean copied) {
        VideoInfo info = new VideoInfo();
        info.setUrl("http://127.0.0.1:9/" + name + ".mp4");
        info.setFileName(name);
        info.setType("mp4");
        info.setDownloadTime(time);
        info.setIsCopySuccess(copied);
        Base_App.getInstance().getDaoSession().getVideoInfoDao().save(info);
        return info;
    }

    /**
     * Creates the folder if needed and writes three bytes. sharedFileName asserts exactly this
     * size.
     */
    private File privateFile(String name) throws Exception {
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), name + ".mp4");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file;
    }

    /** Starts the screen as TabFragment does and waits for the list to load off the main thread. */
    private Xiazai_Frag open() throws InterruptedException {
        ActivityController<Act_Download> controller = Robolectric.buildActivity(Act_Download.class).setup();
        activity = controller.get();
        Xiazai_Frag frag = activity.downloadFragment;
        // Polls for up to 10 seconds until the fragment's videoInfos is set, idling the main
        // looper so the loaded result is delivered. It does not fail on timeout, so a list that
        // never loads surfaces as a failed assertion in the caller.
        long end = System.currentTimeMillis() + 10000;
        while (frag.videoInfos == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return frag;
    }

    /** FileProvider keeps its roots in a static map across tests; each test has new temp folders. */
    static void forgetFileProviderRoots() throws Exception {
        // Reflection clears the private static sCache, so the next FileProvider lookup rebuilds
        // its roots from this test's folders. It must run before any uri is created in the test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The name and size the FileProvider serves for a shared uri. */
    static String sharedFileName(Uri uri) {
        // A null projection makes FileProvider return its display name and size columns. The size
        // of 3 ties the uri to a file written by privateFile.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals(3, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
            return c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        }
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920 so view holders get bound. A position
     * not laid out within that area has no holder, and the call below then throws a
     * NullPointerException.
     */
    private View rowView(Xiazai_Frag frag, int position) {
        RecyclerView rv = frag.mRecView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenDownloadingButtonOpensTheDownloadingTab() throws Exception {
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        ShadowLooper.idleMainLooper();
        TabFragment tab = (TabFragment) main.tabManager.findVisibleFragment(main.getSupportFragmentManager());
        tab.mRedView.setVisibility(View.VISIBLE);
        // The badge state is set by hand so the click can be shown to clear it.
        TabFragment.badgeCount = 2;

        // The download icon starts Act_Download and resets both mRedView and the static
        // badgeCount.
        tab.mIvDownload.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_Download.class.getName(), started.getComponent().getClassName());
        assertEquals(View.GONE, tab.mRedView.getVisibility());
        assertEquals(0, TabFragment.badgeCount);
        // The captured intent builds the screen, so the listType of 1 must come from what the main
        // screen put into it.
        Act_Download screen = Robolectric.buildActivity(Act_Download.class, started).setup().get();
        assertEquals(1, screen.downloadFragment.listType);
    }

    @Test
    public void downloadingRowShowsProgressAndLeavesOnCompletion() throws Exception {
        // The copied row is left out, so only the two uncopied rows appear, newest download time
        // first.
        row("older", 1000, false);
        VideoInfo clip = row("clip", 2000, false);
        row("saved", 3000, true);
        VideoDownloadTask task = new VideoDownloadTask();
        // A task under clip's name, put before opening, makes that row load as started.
        service.runningTasks.put("clip", task);
        Xiazai_Frag frag = open();

        List<VideoInfo> rows = frag.adapter.getData();
        assertEquals(2, rows.size());
        assertEquals("clip", rows.get(0).getFileName());
        assertTrue(rows.get(0).isStartDownload());
        assertFalse(rows.get(1).isStartDownload());

        ((Xiazai_Service.ServiceListener) service.listener).onProgress(task, clip, -1, 2048, "1 KB", 1024, 4096);
        ShadowLooper.idleMainLooper();
        View view = rowView(frag, 0);
        assertEquals(25, ((ProgressBar) view.findViewById(R.id.mh)).getProgress());
        assertEquals(NetworkUtils.formatBytes(2048) + "/s", text(view, R.id.ri));
        assertTrue(text(view, R.id.rj).endsWith("/s accelerated"));
        // The row without a task shows the wait_wifi text.
        assertEquals(app.getString(R.string.wait_wifi), text(rowView(frag, 1), R.id.ri));

        ((Xiazai_Service.ServiceListener) service.listener).onDownloadFinished(task, clip, true);
        ShadowLooper.idleMainLooper();
        assertEquals(1, frag.adapter.getData().size());
        assertEquals("older", frag.adapter.getData().get(0).getFileName());
        assertFalse(service.runningTasks.containsKey("clip"));

        ((Xiazai_Service.ServiceListener) service.listener).onDownloadFinished(new VideoDownloadTask(), rows.get(0), true);
        ShadowLooper.idleMainLooper();
        assertTrue(frag.adapter.getData().isEmpty());
        frag.adapter.getEmptyLayout().findViewById(R.id.jiaocheng_view).performClick();
        assertEquals(Act_Jiaocheng.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Idles so a popup shown by a posted runnable exists, then searches only the latest popup
     * window.
     */
    private View popupItem(int id) {
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /**
     * Unlike open, this fails the test if done is still false after 10 seconds. done is called
     * once more for the final assertion, so it must have no side effects.
     */
    private void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    @Test
    public void rowTapStopsAndTopBarMenuStartsAndPausesAll() throws Exception {
        // Wi-Fi-only with no network: started tasks wait instead of going online.
        PrefUtils.put(app, "DOANLOAD_WIFI", true);
        // With a null active network there is no connection of any kind.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row("a", 2000, false);
        row("b", 1000, false);
        VideoDownloadTask task = new VideoDownloadTask();
        service.runningTasks.put("a", task);
        Xiazai_Frag frag = open();

        // Tapping the started row removes its task from runningTasks, sets the task's cancelled
        // flag and shows the wait_wifi text.
        rowView(frag, 0).performClick();
        assertFalse(service.runningTasks.containsKey("a"));
        assertTrue(task.cancelled);
        assertEquals(app.getString(R.string.wait_wifi), text(rowView(frag, 0), R.id.ri));

        activity.mToolbar.mIvRightIcon.performClick();
        // After this popup entry, both rows end up in runningTasks off the main thread, so the
        // test polls for a count of 2. With no network, the second row shows download_wait.
        popupItem(R.id.rk).performClick();
        waitFor(() -> service.runningTasks.size() == 2);
        assertEquals(app.getString(R.string.download_wait), text(rowView(frag, 1), R.id.ri));

        activity.mToolbar.mIvRightIcon.performClick();
        // The other popup entry empties runningTasks at once and clears the second row's started
        // flag.
        popupItem(R.id.r_).performClick();
        assertTrue(service.runningTasks.isEmpty());
        assertFalse(frag.adapter.getData().get(1).isStartDownload());
    }

    @Test
    public void renameGivesAUniqueNameThatSurvivesAReload() throws Exception {
        File old = privateFile("clip");
        File taken = privateFile("taken");
        // Files exist for both clip and taken, but only clip has a row.
        row("clip", 1000, false);
        Xiazai_Frag frag = open();

        rowView(frag, 0).findViewById(R.id.it).performClick();
        popupItem(R.id.menu_rename).performClick();
        assertEquals("clip", frag.inputDialog.mEdInput.getText().toString());
        frag.inputDialog.mEdInput.setText("taken");
        // Renaming to a name whose file already exists yields taken(1). The row is renamed,
        // clip.mp4 moves to taken(1).mp4, and the existing taken.mp4 is left in place.
        frag.inputDialog.mTvSend.performClick();
        waitFor(() -> "taken(1)".equals(frag.adapter.getData().get(0).getFileName()));
        assertFalse(old.exists());
        assertTrue(taken.exists());
        assertTrue(new File(taken.getParentFile(), "taken(1).mp4").exists());

        // detachAll drops the session's cached entities, so the reopened screen reads the new name
        // from the table instead of memory.
        Base_App.getInstance().getDaoSession().getVideoInfoDao().detachAll();
        Xiazai_Frag reloaded = open();
        assertEquals("taken(1)", text(rowView(reloaded, 0), R.id.r4));
    }

    /**
     * Opens a row's menu through its it view, picks rename and submits the name. It does not wait
     * for the result, so callers must poll.
     */
    private void rename(Xiazai_Frag frag, int position, String name) {
        rowView(frag, position).findViewById(R.id.it).performClick();
        popupItem(R.id.menu_rename).performClick();
        frag.inputDialog.mEdInput.setText(name);
        frag.inputDialog.mTvSend.performClick();
    }

    @Test
    public void renameThatCannotMoveTheFileKeepsItAndALaterRenameTakesItsOwnRow() throws Exception {
        File clip = privateFile("clip");
        privateFile("other");
        row("clip", 2000, false);
        row("other", 1000, false);
        Xiazai_Frag frag = open();

        // The "/" names a folder that does not exist, so the file cannot be moved there.
        rename(frag, 0, "AC/DC");
        // Failure shows a single toast with the rename_failed text, and both the file and the row
        // keep the old name.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(app.getString(R.string.rename_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(clip.exists());
        assertEquals("clip", frag.adapter.getData().get(0).getFileName());

        // A later rename of the second row changes only that row, and the first row still reads
        // clip.
        rename(frag, 1, "renamed");
        waitFor(() -> "renamed".equals(frag.adapter.getData().get(1).getFileName()));
        assertEquals("clip", frag.adapter.getData().get(0).getFileName());
    }

    @Test
    public void finishedCopyRowsShowTheirSelectionBox() {
        VideoInfo copy = row("copy", 1000, true);
        // Xiazai_Frag's finished-copies list: the same row layout in select mode.
        VideoAdapter adapter = new VideoAdapter(R.layout.adap_down_list, new java.util.ArrayList<>(List.of(copy)));
        adapter.selectMode = true;
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(new LinearLayoutManager(app));
        rv.setAdapter(adapter);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        CheckBox box = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cx);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
        assertTrue(copy.isChecked());
    }

    @Test
    public void deleteRemovesRowDatabaseEntryAndFile() throws Exception {
        File file = privateFile("clip");
        row("clip", 1000, false);
        Xiazai_Frag frag = open();

        rowView(frag, 0).findViewById(R.id.it).performClick();
        popupItem(R.id.menu_delete).performClick();
        // The row leaves the adapter at once while the file is deleted off the main thread, so
        // only the file check polls.
        assertTrue(frag.adapter.getData().isEmpty());
        waitFor(() -> !file.exists());
        assertEquals(0, Base_App.getInstance().getDaoSession().getVideoInfoDao().count());
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() throws Exception {
        // Clears cached roots first, because each test gets new temp folders.
        forgetFileProviderRoots();
        privateFile("clip");
        row("clip", 1000, false);
        Xiazai_Frag frag = open();
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/*");
        ResolveInfo receiver = new ResolveInfo();
        receiver.activityInfo = new ActivityInfo();
        receiver.activityInfo.packageName = "com.example.player";
        receiver.activityInfo.name = "com.example.player.Share";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, receiver);

        rowView(frag, 0).findViewById(R.id.it).performClick();
        popupItem(R.id.menu_share).performClick();
        // The started activity is a chooser that wraps the send intent in EXTRA_INTENT. Its stream
        // must be a content uri that the provider reports as clip.mp4.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("clip.mp4", sharedFileName(uri));
    }
}
