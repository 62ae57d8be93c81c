/*
 * Runs the WhatsApp status saver end to end against real files. Each test writes fake status files
 * into a temporary external-storage root, opens the saver or one of its viewers, and presses real
 * buttons. It then checks the copies under Downloads/<app name>, the latest toast and the started
 * share intents. AsyncTask work runs inline, and settle idles the looper and forces a 720x1280
 * layout so that RecyclerView rows exist before they are read. The interstitial flag and
 * FileProvider's root cache are static and outlive a test, so tearDown resets both.
 */
package com.cytato.hdvideodownloadermp4.whatsapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import app.ads2.InterstitialManager;
import app.whatsapp.status.StatusFragment;

/** The WhatsApp status saver, started by intent as the home tile does, on status files made here. */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverJobsTest {
    /**
     * Gives each test a fresh storage root that JUnit deletes afterwards. Both external storage
     * and public Downloads point at it.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();
    /**
     * The folder the saver reads statuses from: WhatsApp/Media/.Statuses under external storage.
     */
    private File statuses;
    /**
     * Where saves are expected: Downloads/<app name>. It is never created here, so its contents
     * after a save show that a copy was made.
     */
    private File downloads;

    @Before
    public void setUp() throws IOException, ReflectiveOperationException {
        // Act_Main.onCreate sets these two; the saver is started here without it.
        Act_Main.appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        Act_Main.imageDirName = RuntimeEnvironment.getApplication().getString(R.string.wpimage);
        // Runs AsyncTask work on the calling thread, so a save started by a click has finished by
        // the time confirm returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // As on a device, public Downloads lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        // Both roots are the same temporary folder, which puts the Downloads directory inside
        // external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.getRoot().toPath());
        // Without clearing, FileProvider would still map to the previous test's deleted folder and
        // build URIs from it.
        forgetFileProviderRoots();
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        // The folder is created in every test, so the empty-folder test sees an existing folder
        // that holds no files.
        statuses.mkdirs();
        downloads = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Act_Main.appName);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // A shown interstitial is remembered in a static field. Clearing it keeps one test's ad
        // state out of the next.
        InterstitialManager.hasShown = false;
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the storage roots it first saw for the whole run; each test has its own. */
    private static void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is a private static map inside FileProvider, reached by reflection and emptied in
        // place.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * The content is the name's own bytes, giving each file a nonzero length that saved copies are
     * compared against. The modified time set afterwards is what the tests order statuses by.
     */
    private File status(String name, long modified) throws IOException {
        File file = new File(statuses, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Idles posted work, then forces an exact 720x1280 measure and layout so the RecyclerView
     * binds its visible rows. It idles again for work that layout posts.
     */
    private static void settle(View root) {
        shadowOf(getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        shadowOf(getMainLooper()).idle();
    }

    private WhatsappActivity openSaver() {
        WhatsappActivity activity = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        settle(activity.getWindow().getDecorView());
        return activity;
    }

    /** Opens the saver on its pictures tab; the fragment's activity is the saver. */
    private StatusImagesFragment openPicturesTab() {
        WhatsappActivity saver = openSaver();
        // Tab 1 is Pictures. The fragment is taken from the adapter's fragment list rather than
        // from the pager's child views.
        saver.viewPager.setCurrentItem(1);
        return (StatusImagesFragment) saver.sectionsAdapter.fragments.get(1);
    }

    private static void confirm() {
        // The most recent dialog is taken as the save confirmation. Its positive button is
        // pressed, and the idle lets the save's toast and row update run.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Lays out first, because findViewHolderForAdapterPosition returns null for a row that is not
     * bound yet.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        settle(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void videosTabListsStatusesNewestFirstAndBackClosesOnce() throws IOException {
        // Of the five entries only the .mp4 and .gif files are expected on the videos tab: the
        // .jpg, the .txt and the directory named folder.mp4 are left out. new.gif (time 3,000,000)
        // must come before old.mp4 (time 1,000,000), and both are shown without their extensions.
        status("old.mp4", 1_000_000L);
        status("new.gif", 3_000_000L);
        status("photo.jpg", 4_000_000L);
        status("notes.txt", 5_000_000L);
        new File(statuses, "folder.mp4").mkdirs();
        WhatsappActivity activity = openSaver();
        assertEquals("Videos", activity.tabLayout.getTabAt(0).getText());
        assertEquals("Pictures", activity.tabLayout.getTabAt(1).getText());

        StatusFragment fragment = (StatusFragment) activity.sectionsAdapter.fragments.get(0);
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals("new", fragment.adapter.items.get(0).name);
        assertEquals("old", fragment.adapter.items.get(1).name);
        StatusFragment.StatusAdapter.StatusViewHolder first =
                (StatusFragment.StatusAdapter.StatusViewHolder) row(fragment.statusList, 0);
        assertEquals("new", first.nameText.getText().toString());

        // The toolbar's back shows the interstitial attempt once (an attempt after the first show
        // counts one action) and closes the saver.
        InterstitialManager.hasShown = true;
        InterstitialManager.actionCount = 0;
        // The toolbar's back button is found as an ImageButton child rather than by id, and every
        // such child is clicked.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertEquals(1, InterstitialManager.actionCount);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyStatusFolderShowsNoVideos() {
        // No status files are written, so the videos list has nothing to show.
        StatusFragment fragment = (StatusFragment) openSaver().sectionsAdapter.fragments.get(0);
        assertEquals(View.VISIBLE, fragment.emptyText.getVisibility());
        assertEquals("No videos!", fragment.emptyText.getText().toString());
    }

    @Test
    public void savingAVideoCopiesItAndFlipsTheRowToShare() throws IOException {
        // A .gif is listed on the videos tab, so it is saved through the video path and its toast.
        File gif = status("clip.gif", 2_000_000L);
        WhatsappActivity activity = openSaver();
        StatusFragment fragment = (StatusFragment) activity.sectionsAdapter.fragments.get(0);
        StatusFragment.StatusAdapter.StatusViewHolder holder =
                (StatusFragment.StatusAdapter.StatusViewHolder) row(fragment.statusList, 0);
        assertEquals(View.VISIBLE, holder.saveButton.getVisibility());
        assertEquals(View.GONE, holder.shareButton.getVisibility());

        holder.saveButton.performClick();
        confirm();
        // The copy keeps the status name and lands directly in Downloads/<app name>, not in the
        // image subfolder.
        File saved = new File(downloads, "clip.gif");
        assertTrue(saved.exists());
        assertEquals(gif.length(), saved.length());
        assertEquals("Video Saved Successfully", ShadowToast.getTextOfLatestToast());

        // The row is read again after layout so the checks see it as rebound after the save: share
        // now shows and save is hidden.
        holder = (StatusFragment.StatusAdapter.StatusViewHolder) row(fragment.statusList, 0);
        assertEquals(View.GONE, holder.saveButton.getVisibility());
        assertEquals(View.VISIBLE, holder.shareButton.getVisibility());
        holder.shareButton.performClick();
        // Share goes through a chooser. The real ACTION_SEND intent is its EXTRA_INTENT, typed
        // video/mp4 even for this gif, with a stream URI under the app's ".fileProvider"
        // authority.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".fileProvider", stream.getAuthority());

        // A second save of the same status keeps the copy and only says so.
        holder.saveButton.performClick();
        confirm();
        assertEquals("File Alrady Exits.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void picturesTabSavesAPictureIntoTheImageFolder() throws IOException {
        // Unlike videos, pictures are saved into the Act_Main.imageDirName subfolder inside
        // Downloads/<app name>.
        File picture = status("pic.jpg", 1_000_000L);
        StatusImagesFragment fragment = openPicturesTab();
        StatusImagesFragment.ImageAdapter.ImageViewHolder holder =
                (StatusImagesFragment.ImageAdapter.ImageViewHolder) row(fragment.recyclerView, 0);
        holder.saveButton.performClick();
        confirm();
        File saved = new File(downloads, Act_Main.imageDirName + "/pic.jpg");
        assertTrue(saved.exists());
        assertEquals(picture.length(), saved.length());
        holder = (StatusImagesFragment.ImageAdapter.ImageViewHolder) row(fragment.recyclerView, 0);
        assertEquals(View.VISIBLE, holder.shareButton.getVisibility());
    }

    @Test
    public void aPictureGoneBeforeItsSaveIsNotKeptAsSaved() throws IOException {
        File picture = status("pic.jpg", 1_000_000L);
        StatusImagesFragment fragment = openPicturesTab();
        // The saver is taken from the fragment so that the viewer intent it starts can be read
        // back later.
        WhatsappActivity saver = (WhatsappActivity) fragment.requireActivity();
        RecyclerView.ViewHolder holder = row(fragment.recyclerView, 0);
        // WhatsApp drops an expired status while the list still shows it.
        picture.delete();
        // The save button is found by view id, since the holder is typed only as a plain
        // ViewHolder here.
        holder.itemView.findViewById(R.id.save).performClick();
        confirm();
        File saved = new File(downloads, Act_Main.imageDirName + "/pic.jpg");
        assertFalse(saved.exists());
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());

        // The same missing picture is tried again through the full-screen viewer. Its download
        // button must stay visible because nothing was saved.
        row(fragment.recyclerView, 0).itemView.findViewById(R.id.thumbnail).performClick();
        // Robolectric only records the started intent, so the viewer is built by hand from it.
        Picture_Activity viewer = Robolectric.buildActivity(Picture_Activity.class,
                shadowOf(saver).getNextStartedActivity()).setup().get();
        viewer.downloadButton.performClick();
        confirm();
        assertFalse(saved.exists());
        assertEquals(View.VISIBLE, viewer.downloadButton.getVisibility());
    }

    /** Taps the thumbnail of a row of the videos tab and starts the player it asks for. */
    private Video_Player openPlayer(int position) {
        // Opens a fresh saver on every call, so each player test starts from its own list.
        WhatsappActivity saver = openSaver();
        StatusFragment fragment = (StatusFragment) saver.sectionsAdapter.fragments.get(0);
        row(fragment.statusList, position).itemView.findViewById(R.id.thumbnail).performClick();
        Intent intent = shadowOf(saver).getNextStartedActivity();
        // Stops early if the thumbnail started some other screen.
        assertEquals(Video_Player.class.getName(), intent.getComponent().getClassName());
        Video_Player player = Robolectric.buildActivity(Video_Player.class, intent).setup().get();
        settle(player.getWindow().getDecorView());
        return player;
    }

    @Test
    public void playerOpensAtTheTappedStatusAndBackClosesIt() throws IOException {
        // Descending times order the list first, second, third, so tapping position 1 must open
        // the player on "second".
        status("first.mp4", 3_000_000L);
        status("second.mp4", 2_000_000L);
        status("third.mp4", 1_000_000L);
        Video_Player player = openPlayer(1);
        assertEquals(3, player.adapter.getItemCount());
        assertEquals(1, player.currentPosition);
        assertEquals("second", player.currentHolder.titleView.getText().toString());
        assertNotNull(player.exoPlayer);
        assertTrue(player.exoPlayer.getPlayWhenReady());

        player.findViewById(R.id.iv_back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void cancelledShareSaveLeavesNoShareForTheNextSave() throws IOException {
        status("clip.mp4", 1_000_000L);
        Video_Player player = openPlayer(0);
        // Share on an unsaved video opens a dialog first. Cancelling it must not leave a share
        // waiting for the later download.
        player.shareButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        player.downloadButton.performClick();
        confirm();
        assertTrue(new File(downloads, "clip.mp4").exists());
        assertEquals(View.GONE, player.downloadButton.getVisibility());
        // No activity was started, so the download on its own sent no share.
        assertNull(shadowOf(player).getNextStartedActivity());

        // Once saved, share sends the saved copy at once.
        player.shareButton.performClick();
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/clip.mp4"));
    }

    @Test
    public void aVideoGoneBeforeItsShareSaveIsNotShownAsSaved() throws IOException {
        File clip = status("clip.mp4", 1_000_000L);
        Video_Player player = openPlayer(0);
        // Deleting the file after the player opens imitates a status that expires while it is
        // being shown.
        clip.delete();
        player.shareButton.performClick();
        confirm();
        assertFalse(new File(downloads, "clip.mp4").exists());
        // The button stays visible, so the failed copy was not recorded as saved, and no share may
        // follow it.
        assertEquals(View.VISIBLE, player.downloadButton.getVisibility());
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void gifPageAfterASavedMp4PageSavesAndSharesItsOwnFile() throws IOException {
        // clip.mp4 is newer, so it is page 0 and anim.gif is page 1.
        status("clip.mp4", 2_000_000L);
        File gif = status("anim.gif", 1_000_000L);
        Video_Player player = openPlayer(0);
        player.downloadButton.performClick();
        confirm();
        assertEquals(View.GONE, player.downloadButton.getVisibility());

        // After scrolling and layout the player is on page 1. The gif is not saved yet, so its
        // download button shows again even though the mp4's was hidden.
        player.recyclerView.scrollToPosition(1);
        settle(player.getWindow().getDecorView());
        assertEquals(1, player.currentPosition);
        assertEquals(View.VISIBLE, player.downloadButton.getVisibility());
        player.shareButton.performClick();
        confirm();
        // The saved anim.gif exists with the gif's length, and the shared stream names anim.gif
        // rather than the earlier clip.mp4.
        assertEquals(gif.length(), new File(downloads, "anim.gif").length());
        Intent share = shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/anim.gif"));
    }

    @Test
    public void pictureViewerPagesThroughTheStatusPictures() throws IOException {
        status("a.jpg", 1_000_000L);
        status("b.png", 2_000_000L);
        status("c.jpeg", 3_000_000L);
        StatusImagesFragment fragment = openPicturesTab();
        WhatsappActivity saver = (WhatsappActivity) fragment.requireActivity();
        row(fragment.recyclerView, 0).itemView.findViewById(R.id.thumbnail).performClick();
        Intent intent = shadowOf(saver).getNextStartedActivity();
        assertEquals(Picture_Activity.class.getName(), intent.getComponent().getClassName());

        Picture_Activity viewer = Robolectric.buildActivity(Picture_Activity.class, intent).setup().get();
        settle(viewer.getWindow().getDecorView());
        // The expected titles come from the adapter's static imageFiles list, so this test does
        // not fix the sort order itself.
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            names[i] = StatusImagesFragment.ImageAdapter.imageFiles.get(i).getName();
        }
        TextView title = viewer.findViewById(R.id.tv_title);
        assertEquals(names[0], title.getText().toString());
        assertEquals(3, viewer.pager.getAdapter().getCount());
        // Paging to the last picture must update the title and keep the download button showing
        // for that unsaved picture.
        viewer.pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(names[2], title.getText().toString());
        assertEquals(View.VISIBLE, viewer.downloadButton.getVisibility());

        // Unlike the video player, share here starts without a confirm dialog and sends the
        // current page's file.
        viewer.shareButton.performClick();
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.getPath().endsWith(names[2]));
        viewer.findViewById(R.id.iv_back).performClick();
        assertTrue(viewer.isFinishing());
    }
}
