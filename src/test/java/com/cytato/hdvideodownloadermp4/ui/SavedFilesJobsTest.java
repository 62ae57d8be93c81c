/*
 * Tests the saved-files screen Act_Download1 on files written into the Downloads/appName folder,
 * where images sit in the imageDirName subfolder. setUp sets the two static folder names and
 * creates both folders; saved writes a file and sets its modified time so the list order is known.
 * open starts the screen and lays its window out at 720 by 1280 so the RecyclerViews bind their
 * rows. The video tab is reached from the main screen's download button, and its rows open
 * PlayVideoActivity; the image tab opens Picture_Activity and deletes a picture through its row
 * menu.
 */
package com.cytato.hdvideodownloadermp4.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.whatsapp.Picture_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.listeners.PicturesFragment;
import app.ui.listeners.VideoListAdapter;

/** The saved-files screen (Act_Download1) on files put into the app's Downloads folder. */
@RunWith(RobolectricTestRunner.class)
public class SavedFilesJobsTest {
    /**
     * Downloads/appName: videos go straight in it, pictures in its imageDirName subfolder.
     */
    private File folder;

    @Before
    public void setUp() {
        // Act_Main.onCreate sets these two; the screen is started here without it.
        Act_Main.appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        Act_Main.imageDirName = RuntimeEnvironment.getApplication().getString(R.string.wpimage);
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Act_Main.appName);
        // mkdirs also creates the parent folder, so one call prepares both the video and the
        // picture folders.
        new File(folder, Act_Main.imageDirName).mkdirs();
    }

    /**
     * The file's contents are its own name; only the name, place and modified time matter to the
     * screen.
     */
    private File saved(String name, long modified) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        // Modified times of 1,000,000 and 2,000,000 ms give a fixed newest-first order whatever
        // the write order.
        file.setLastModified(modified);
        return file;
    }

    /**
     * The intent may be null, as the image test shows; the layout pass is what makes the lists
     * create view holders to click.
     */
    private static Act_Download1 open(Intent intent) {
        Act_Download1 activity = Robolectric.buildActivity(Act_Download1.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        shadowOf(getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    @Test
    public void savedVideosTabListsTheDownloadsFolderAndPlaysATappedRow() throws IOException {
        saved("older.mp4", 1_000_000L);
        File newer = saved("newer.mp4", 2_000_000L);
        // The main screen's download button starts the saved-files screen.
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        shadowOf(getMainLooper()).idle();
        TabFragment tab = (TabFragment) main.tabManager.findVisibleFragment(main.getSupportFragmentManager());
        // The download button of the visible tab starts Act_Download1, and that intent is then
        // used to open the screen.
        tab.download.performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_Download1.class.getName(), start.getComponent().getClassName());
        Act_Download1 activity = open(start);
        assertEquals("Videos", activity.tabLayout.getTabAt(0).getText());
        assertEquals("Image", activity.tabLayout.getTabAt(1).getText());

        // The picture folder inside is not a video row.
        RecyclerView list = activity.videoFragment.recyclerView;
        // The image subfolder is left out, so only the two .mp4 files are rows, newest first.
        assertEquals(2, list.getAdapter().getItemCount());
        // videoList is a static list on the adapter, read here directly to check the order.
        assertEquals("newer.mp4", VideoListAdapter.videoList.get(0).name);
        assertEquals("older.mp4", VideoListAdapter.videoList.get(1).name);

        // Tapping row 0 opens the newest video, with its absolute path in INTENT_KEY1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), play.getStringExtra("INTENT_KEY1"));
    }

    @Test
    public void imageTabOpensAPictureAndDeletesOneFromItsMenu() throws IOException {
        // first.jpg has the later modified time, so it is row 0 of the picture list.
        File first = saved(Act_Main.imageDirName + "/first.jpg", 2_000_000L);
        saved(Act_Main.imageDirName + "/second.png", 1_000_000L);
        Act_Download1 activity = open(null);
        PicturesFragment fragment = (PicturesFragment) activity.adapter.fragments.get(1);
        RecyclerView.ViewHolder row = fragment.recyclerView.findViewHolderForAdapterPosition(0);

        row.itemView.findViewById(R.id.thumbnail).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Picture_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(first.getPath(), open.getStringExtra("Pic"));
        // sourceMode is a static that the tap sets before Picture_Activity opens.
        assertEquals(0, Picture_Activity.sourceMode);

        row.itemView.findViewById(R.id.option_button).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the delete item; a confirmation dialog then
        // appears, and its positive button carries out the delete.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // After the delete the file is gone, the adapter has one row left and second.png moves to
        // position 0.
        assertFalse(first.exists());
        assertEquals(1, fragment.adapter.getItemCount());
        assertEquals("second.png", PicturesFragment.PictureAdapter.pictures.get(0).getName());
        assertEquals("Picture Delete Successfully", ShadowToast.getTextOfLatestToast());
    }
}
