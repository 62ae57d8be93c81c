/*
 * Drives the bookmark list and edit screens under Robolectric against the app's greenDAO session,
 * which on a fresh install holds eight seeded bookmarks. setUp makes RxJava's io scheduler run
 * work on the calling thread and registers a HistoryJobsTest.Posted on the default EventBus, so
 * URLs the screens post are collected in posted.urls; tearDown undoes both and destroys each
 * activity start created. start runs an activity through its lifecycle and drains the main looper,
 * and titles lays out the RecyclerView so its rows exist as children before reading each row's
 * first text. Row menus are driven through HistoryJobsTest.menu with a row index and a menu item
 * id.
 */
package com.cytato.hdvideodownloadermp4.ui;

import static com.cytato.hdvideodownloadermp4.ui.HistoryJobsTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntity;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntityDao;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Bookmarks (menu → Act_CollList) and the edit screen Act_EditColl. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkJobsTest {

    /**
     * One subscriber per test instance, registered in setUp; events land here in posting order, so
     * index 0 is the first URL a screen opened.
     */
    private final HistoryJobsTest.Posted posted = new HistoryJobsTest.Posted();
    /**
     * Every activity started through start, kept so tearDown can destroy each one after the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        // The trampoline runs work the screens put on the io scheduler on the calling thread, so
        // database loads and writes finish before the asserts that follow.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        EventBus.getDefault().register(posted);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(posted);
        for (ActivityController<?> c : controllers) c.destroy();
        RxJavaPlugins.reset();
    }

    /**
     * The app's own session, the same database the screens read and write, so the test sees their
     * changes directly.
     */
    private static CollEntityDao dao() {
        return Base_App.getInstance().getDaoSession().getCollEntityDao();
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume; the idle then runs what the screen posted to the
        // main thread meanwhile, such as the list load.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    /**
     * Rows become child views only after a measure and layout pass; a 1080 by 4000 pixel frame is
     * tall enough to lay out all eight rows, so getChildCount matches the data.
     */
    private static List<String> titles(Act_CollList a) {
        a.mRvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        a.mRvList.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < a.mRvList.getChildCount(); i++) {
            texts.add(HistoryJobsTest.firstText(a.mRvList.getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void newInstallListsTheSeededBookmarksNewestFirstAndATapOpensOne() {
        Act_CollList a = start(Act_CollList.class, null);
        assertEquals(List.of("Youtube", "Instagram", "Facebook", "Twitter", "Vimeo", "Tumblr", "Twitch", "Dailymotion"),
                titles(a));
        // Listing leaves the table at its 8 seeded rows.
        assertEquals(8, dao().count());
        // m.facebook.com gets the Facebook icon.
        ImageView icon = a.mRvList.getChildAt(2).findViewById(R.id.iy);
        assertEquals(R.drawable.ic_fb, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Tapping row 1, Instagram, posts its URL with newTab false and closes the list.
        a.mRvList.getChildAt(1).performClick();
        assertEquals("https://www.instagram.com", posted.urls.get(0).url);
        assertFalse(posted.urls.get(0).newTab);
        assertTrue(a.isFinishing());
    }

    @Test
    public void rowMenuOpensInANewTabAndCopiesTheUrl() {
        Act_CollList a = start(Act_CollList.class, null);
        // The clipboard item is read with getUri, so the row's URL must have been copied as a URI
        // item, not as plain text.
        menu(a, a.mRvList, 0, R.id.qs);
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://www.youtube.com", clip.getPrimaryClip().getItemAt(0).getUri().toString());

        // Row 2's URL is posted with newTab true, and the list closes just as after a tap.
        menu(a, a.mRvList, 2, R.id.r6);
        assertEquals("https://m.facebook.com", posted.urls.get(0).url);
        assertTrue(posted.urls.get(0).newTab);
        assertTrue(a.isFinishing());
    }

    @Test
    public void rowMenuRemovesABookmarkAfterConfirming() {
        Act_CollList a = start(Act_CollList.class, null);
        menu(a, a.mRvList, 0, R.id.qr);
        // Nothing is removed until the dialog's positive button; the idle lets the removal's
        // update reach the main thread.
        a.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Youtube, the first row before, is gone, so Instagram moves to the top and both the
        // adapter and the table drop from 8 to 7.
        assertEquals("Instagram", titles(a).get(0));
        assertEquals(7, a.adapter.getData().size());
        assertEquals(0, dao().queryBuilder().where(CollEntityDao.Properties.Title.eq("Youtube")).count());
        assertEquals(7, dao().count());
    }

    @Test
    public void editChangesTheTitleAndUrlOfTheRowAndTheTable() {
        Act_CollList list = start(Act_CollList.class, null);
        menu(list, list.mRvList, 3, R.id.qx);
        // The edit screen is handed the row's title and URL as extras; the same Intent is then
        // started by hand, since Robolectric only records started activities.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals("Twitter", edit.getStringExtra("INTENT_KEY1"));
        assertEquals("https://mobile.twitter.com", edit.getStringExtra("INTENT_KEY2"));

        Act_EditColl editor = start(Act_EditColl.class, edit);
        assertEquals("Twitter", editor.mEtName.getText().toString());
        // Both fields change, so the saved row has to be found by its new URL.
        editor.mEtName.setText("X");
        editor.mEtAddress.setText("https://x.com/");
        View save = editor.findViewById(R.id.ql);
        // The save view must be visible once both fields hold text.
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(editor.isFinishing());
        // The list that launched the editor shows the new title at the same position 3 and the
        // table still has 8 rows, so the edit replaces the row instead of adding one.
        assertEquals("X", titles(list).get(3));
        CollEntity row = dao().queryBuilder().where(CollEntityDao.Properties.Url.eq("https://x.com/")).unique();
        assertEquals("X", row.getTitle());
        assertEquals(0, dao().queryBuilder().where(CollEntityDao.Properties.Title.eq("Twitter")).count());
        assertEquals(8, dao().count());
    }
}
