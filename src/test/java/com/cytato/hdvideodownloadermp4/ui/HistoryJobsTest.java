/*
 * Tests the browsing history screen, Act_HistoryList, against the app's history table. Rows are
 * inserted with visit(), the screen is opened, its list is laid out by hand, and the visible rows'
 * texts are compared in order. The io scheduler is swapped for the trampoline so database work
 * runs on the calling thread, and the Posted subscriber on the default EventBus records the
 * UrlEvents the screen sends when a page is opened. setUp and tearDown pair both the scheduler
 * swap and the subscription, so neither leaks into the next test.
 */
package com.cytato.hdvideodownloadermp4.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneityDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import events.UrlEvent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** History screen (menu → Act_HistoryList): day groups, a row's tap and menu, clear all. */
@RunWith(RobolectricTestRunner.class)
public class HistoryJobsTest {

    /** Collects what the lists post to the main screen. */
    public static class Posted {
        /**
         * Filled on the posting thread, in the order the events arrive.
         */
        public final List<UrlEvent> urls = new ArrayList<>();

        @Subscribe
        public void on(UrlEvent event) {
            urls.add(event);
        }
    }

    private final Posted posted = new Posted();
    /**
     * Kept so tearDown can destroy the activity. It stays null in a test that never opens the
     * screen.
     */
    private ActivityController<Act_HistoryList> controller;

    @Before
    public void setUp() {
        // The screen's database work runs on the io scheduler; run it in line so idling the main looper delivers it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        EventBus.getDefault().register(posted);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(posted);
        if (controller != null) controller.destroy();
        // Restores every RxJava scheduler handler, undoing the swap made in setUp.
        RxJavaPlugins.reset();
    }

    private static HistoryEneityDao dao() {
        return Base_App.getInstance().getDaoSession().getHistoryEneityDao();
    }

    /**
     * Inserts straight into the table. The time decides both a visit's day group and its place
     * within it.
     */
    private static void visit(String title, String url, long time) {
        HistoryEneity e = new HistoryEneity();
        e.setTitle(title);
        e.setUrl(url);
        e.setTime(time);
        dao().insert(e);
    }

    private Act_HistoryList open() {
        controller = Robolectric.buildActivity(Act_HistoryList.class).setup();
        // Runs whatever the load posted to the main looper, so the rows are in the adapter when
        // open returns.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The r4 texts of the rows on screen, top to bottom. */
    static List<String> shown(Act_HistoryList a) {
        // A fixed 1080 by 4000 layout holds every row these tests create. Rows that did not fit
        // would be left out of the result.
        a.mRvList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        a.mRvList.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < a.mRvList.getChildCount(); i++) {
            texts.add(firstText(a.mRvList.getChildAt(i)));
        }
        return texts;
    }

    /** The text of the first TextView in a row (its title r4, a day header, or the empty view). */
    static String firstText(View v) {
        // Depth-first in child order. A non-TextView leaf gives null so the search moves on, and a
        // row with no TextView at all gives null.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (!(v instanceof android.view.ViewGroup)) return null;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            String t = firstText(g.getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    /** Opens a row's "more" menu and clicks one of its entries. */
    static void menu(android.app.Activity a, androidx.recyclerview.widget.RecyclerView rv, int position, int entry) {
        // Clicks the row's it view and idles so the popup appears. It then clicks the entry in the
        // latest popup and idles again so the click's posted work runs.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.it).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void historyIsGroupedByDayNewestFirstAndARowTapOpensItHere() {
        // The four visits are now, 1 ms earlier, one day back, and that day moved two more years
        // back, so the last is always in an earlier year.
        long now = System.currentTimeMillis();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -1);
        long yesterday = day.getTimeInMillis();
        day.add(Calendar.YEAR, -2);
        long old = day.getTimeInMillis();
        visit("old", "https://old.example/", old);
        visit("first", "https://a.example/", now - 1);
        visit("yesterday", "https://y.example/", yesterday);
        visit("latest", "https://b.example/", now);

        Act_HistoryList a = open();
        // Yesterday falls in the current year except on the first of January. Headers outside the
        // current year carry the year, so the expected format follows that.
        boolean sameYear = Calendar.getInstance().get(Calendar.YEAR) == day.get(Calendar.YEAR) + 2;
        String yesterdayHeader = new SimpleDateFormat(sameYear ? "MMM d" : "MMM d, yyyy").format(new Date(yesterday));
        String oldHeader = new SimpleDateFormat("MMM d, yyyy").format(new Date(old));
        // Expected order: the Today header with today's two visits newest first, then yesterday's
        // header and row, then the old header and row.
        assertEquals(List.of("Today", "latest", "first", yesterdayHeader, "yesterday", oldHeader, "old"), shown(a));

        // A header does nothing; a row opens its page in the current tab and closes the list.
        a.mRvList.getChildAt(3).performClick();
        assertTrue(posted.urls.isEmpty());
        a.mRvList.getChildAt(4).performClick();
        assertEquals(1, posted.urls.size());
        assertEquals("https://y.example/", posted.urls.get(0).url);
        assertFalse(posted.urls.get(0).newTab);
        assertTrue(a.isFinishing());
    }

    @Test
    public void rowMenuDeletesOneRowAfterConfirming() {
        long now = System.currentTimeMillis();
        visit("keep", "https://keep.example/", now - 1);
        visit("drop", "https://drop.example/", now);
        Act_HistoryList a = open();

        // Position 1 is drop, directly under the Today header, because it is newer than keep. The
        // clicked entry leaves a confirmation in the activity's dialog field.
        menu(a, a.mRvList, 1, R.id.qr);
        AlertDialog confirm = a.dialog;
        assertTrue(confirm.isShowing());
        // Idling after the positive button lets both the list and the table update.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("Today", "keep"), shown(a));
        List<HistoryEneity> left = dao().loadAll();
        assertEquals(1, left.size());
        assertEquals("https://keep.example/", left.get(0).getUrl());
    }

    @Test
    public void clearAllEmptiesTheListAndTheTable() {
        visit("one", "https://one.example/", System.currentTimeMillis());
        Act_HistoryList a = open();
        ArrayList<View> clear = new ArrayList<>();
        // The clear control is found by its text instead of an id, searching the whole window.
        a.getWindow().getDecorView().findViewsWithText(clear, a.getString(R.string.clear_history), View.FIND_VIEWS_WITH_TEXT);
        clear.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A single click, with no confirmation step, empties both the table and the adapter's
        // data.
        assertEquals(0, dao().count());
        assertTrue(a.adapter.getData().isEmpty());
        // The list now shows the empty view.
        assertEquals(List.of("Empty"), shown(a));
    }
}
