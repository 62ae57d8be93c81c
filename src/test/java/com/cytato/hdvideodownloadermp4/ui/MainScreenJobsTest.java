/*
 * Drives the main browser screen Act_Main under Robolectric through start-up, tab handling,
 * incoming links, back handling and the return to the foreground. Most tests build the activity
 * through startMain, which stores the controller so closeMain can tear it down, then advance the
 * main looper with idle so posted work runs before the asserts. Tab state is checked in memory
 * (tabManager.tabs, currentIndex, fragmentCache) and as the tab table's row count, and the two
 * must agree. resetStatics has to run first, because the ad and shared-URL statics keep their
 * values from one test to the next within the same process.
 */
package com.cytato.hdvideodownloadermp4.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TabDragCallback;
import app.ui.listeners.SplashRunnable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.cytato.hdvideodownloadermp4.AppOpenManagerNew;
import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.SplashOpenAds;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 9: start-up, tabs, links in, back and exit on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    /**
     * Set only by startMain; JUnit makes a new instance per test, so it stays null in tests that
     * never call startMain and closeMain then skips the teardown.
     */
    private ActivityController<Act_Main> controller;

    @Before
    public void resetStatics() {
        // statics of the app outlive a test; a fresh process starts with these
        SplashOpenAds.appOpenAd = null;
        // Left true, the splash logic could act as if an ad had already been shown in an earlier
        // test.
        SplashOpenAds.hasShownAd = false;
        SplashOpenAds.isAdDisabled = false;
        SplashOpenAds.isLoadingAd = false;
        Act_Main.sharedUrl = null;
        Base_App.enabled = true;
        // Starts each test with the app-open ad skipped; the foreground test later checks that the
        // main screen turned this off.
        AppOpenManagerNew.skipAdOnStart = true;
    }

    @After
    public void closeMain() {
        // Pause, stop and destroy are chained in lifecycle order so the activity and its fragments
        // are released before the next test builds a new one.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Advances the paused main looper's clock by 600 ms and runs every task that falls due within
     * that time, not just the ones already queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * setup() runs create, start, post-create and resume; the idle afterwards lets work posted
     * during those steps (such as the first tab's fragment) finish.
     */
    private Act_Main startMain(Intent intent) {
        controller = Robolectric.buildActivity(Act_Main.class, intent).setup();
        idle();
        return controller.get();
    }

    /**
     * The fragment manager holds one fragment per open tab, and all but the current one are
     * hidden, so this returns the tab the user sees.
     */
    private static TabFragment visibleTab(Act_Main main) {
        return (TabFragment) main.tabManager.findVisibleFragment(main.getSupportFragmentManager());
    }

    /**
     * Counts persisted tab rows so each test can check that the database follows every open and
     * close.
     */
    private static long tabRows() {
        return Base_App.getInstance().getDaoSession().getTabEntityDao().count();
    }

    /**
     * A RecyclerView creates view holders only during layout, so it is measured and laid out at
     * 1080 by 4000 px first; without that, findViewHolderForAdapterPosition would return null.
     * Some callers ignore the returned view and use this only to force that layout.
     */
    private static View cardView(Act_Main main, int position, int id) {
        RecyclerView rv = main.mRvTab;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void launchHandsOverToMainScreenWithOneBlankTab() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(Base_App.getInstance(), Act_Loading.class);
        Activity loading = Robolectric.buildActivity(Act_Loading.class, launcher).setup().get();
        // Five seconds of looper time lets the splash screen's delayed hand-over run;
        // getNextStartedActivity then takes the queued intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.isFinishing());

        // The intent the splash started is passed on, so the main screen starts exactly as the
        // splash launched it.
        Act_Main main = startMain(next);
        assertEquals(1, main.tabManager.tabs.size());
        assertEquals(1, tabRows());
        TabFragment tab = visibleTab(main);
        assertTrue(tab.atHome);
        assertNull(tab.tabEntity.getUrl());
        assertEquals(View.VISIBLE, main.mTabView.getVisibility());
    }

    @Test
    public void startWithStorageAlreadyGrantedStillLogsTheMainScreen() {
        // With both storage permissions granted before start-up, the test checks that the
        // analytics field is still set on that start path.
        shadowOf(Base_App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertNotNull(startMain(new Intent()).firebaseAnalytics);
    }

    @Test
    public void splashHandsOverWhenAnAdIsHeldButAdsAreDisabled() {
        Act_Loading loading = Robolectric.buildActivity(Act_Loading.class).setup().get();
        SplashOpenAds.appOpenAd = new AppOpenAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
            }
        };
        // Setting the load time to now gives the held ad an age of zero, so only isAdDisabled can
        // stop it from being shown.
        SplashOpenAds.loadTime = System.currentTimeMillis();
        SplashOpenAds.isAdDisabled = true;
        // run() is called directly on the test thread, without posting it, so the hand-over can be
        // checked right away.
        new SplashRunnable(loading).run();
        assertEquals(Act_Main.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void newCloseSwipeAndClearAllChangeTabsAndRows() {
        Act_Main main = startMain(new Intent());
        TabFragment first = visibleTab(main);
        // A one-element array lets the anonymous observer write the insert position; it stays -1
        // if no insert is reported.
        int[] inserted = {-1};
        main.tabAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
            }
        });

        main.findViewById(R.id.ic).performClick();
        idle();
        // An insert at position 1 means the new tab goes after the first one, and currentIndex 1
        // shows the new tab becomes current.
        assertEquals(1, inserted[0]);
        assertEquals(2, main.tabManager.tabs.size());
        assertEquals(2, tabRows());
        assertEquals(1, main.tabManager.currentIndex);
        assertTrue(first.isHidden());
        assertEquals(main.getString(R.string.add_newtab), ShadowToast.getTextOfLatestToast());

        // tapping a card in the grid switches to its tab
        cardView(main, 0, R.id.im);
        // Tapping card 0 makes it current (index 0) and hides the second tab's fragment instead of
        // removing it.
        main.mRvTab.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        TabFragment second = (TabFragment) main.tabManager.fragmentCache.get(main.tabManager.tabs.get(1));
        assertEquals(0, main.tabManager.currentIndex);
        assertSame(first, visibleTab(main));
        assertTrue(second.isHidden());

        // the card's X closes that tab; the current one stays
        cardView(main, 1, R.id.iq).performClick();
        idle();
        assertEquals(1, main.tabManager.tabs.size());
        assertEquals(1, tabRows());
        assertFalse(second.isAdded());
        assertEquals(0, main.tabManager.currentIndex);
        assertSame(first, visibleTab(main));

        // swiping the only card away closes it and leaves a fresh blank tab
        cardView(main, 0, R.id.iq);
        // The swipe callback is invoked directly with LEFT instead of simulating a drag; closing
        // the last tab leaves a new blank tab, so there is never zero tabs.
        new TabDragCallback(main.tabAdapter).onSwiped(main.mRvTab.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        idle();
        assertEquals(1, main.tabManager.tabs.size());
        assertEquals(1, tabRows());
        assertFalse(first.isAdded());
        assertTrue(visibleTab(main).atHome);

        // at most 10 tabs
        for (int i = 0; i < 10; i++) {
            main.findViewById(R.id.ic).performClick();
            // A plain idle runs only tasks already due, without moving the clock, which is enough
            // between these clicks.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(10, main.tabManager.tabs.size());
        assertEquals(10, tabRows());
        assertEquals(main.getString(R.string.add_biaoqian_toast), ShadowToast.getTextOfLatestToast());

        // clear all, confirmed in Clear_Dialog, leaves one blank tab
        main.findViewById(R.id.tab_bar).findViewById(R.id.iq).performClick();
        idle();
        assertNotNull(main.clearDialog);
        assertTrue(main.clearDialog.isShowing());
        // mTvSave is the dialog's confirm view; clicking it carries out the clear.
        main.clearDialog.mTvSave.performClick();
        idle();
        assertEquals(1, main.tabManager.tabs.size());
        assertEquals(1, tabRows());
        assertEquals(main.getString(R.string.add_cleartab), ShadowToast.getTextOfLatestToast());
        // Only one TabFragment is left in the fragment manager, so clearing removes the old
        // fragments rather than just hiding them.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TabFragment).count());
        assertTrue(visibleTab(main).atHome);
    }

    @Test
    public void viewIntentAtStartAndSendIntentLaterOpenTheirUrls() {
        // Robolectric's WebView shadow records the requested URL without fetching it, so the page
        // never has to load.
        String url = "http://127.0.0.1:1/video.html";
        Act_Main main = startMain(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        TabFragment tab = visibleTab(main);
        WebView webView = tab.webView;
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertFalse(tab.atHome);

        String shared = "http://127.0.0.1:1/shared.html";
        // newIntent delivers the share to the running activity; the shared URL must load in the
        // same tab and WebView, not in a new one.
        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shared));
        idle();
        assertSame(tab, visibleTab(main));
        assertEquals(shared, shadowOf(webView).getLastLoadedUrl());
        // sharedUrl is cleared once used, so a later start does not open the same link again.
        assertNull(Act_Main.sharedUrl);
    }

    @Test
    public void backStepsTheVisibleTabThenOffersExit() {
        Act_Main main = startMain(new Intent());
        main.findViewById(R.id.ic).performClick();
        idle();
        // Tab 0 was hidden when the second tab opened; it serves to prove that back only acts on
        // the visible tab.
        TabFragment hidden = (TabFragment) main.tabManager.fragmentCache.get(main.tabManager.tabs.get(0));
        TabFragment visible = visibleTab(main);
        visible.loadUrl("http://127.0.0.1:1/a.html");
        idle();
        assertFalse(visible.atHome);

        // the tab's grid button opens the grid; back returns to the tab
        visible.mFenye.performClick();
        idle();
        assertEquals(View.INVISIBLE, main.mTabView.getVisibility());
        // The first back closes the grid and shows the tab again, with nothing loaded.
        main.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, main.mTabView.getVisibility());

        // back on a page with no history leaves it for the blank home page of the visible tab
        main.onBackPressed();
        idle();
        assertEquals("about:blank", shadowOf(visible.webView).getLastLoadedUrl());
        assertNull(shadowOf(hidden.webView).getLastLoadedUrl());

        // the page reports the blank page (as the WebView would); offline, back then shows the exit dialog
        shadowOf(visible.webView).getWebViewClient().onPageStarted(visible.webView, "about:blank", null);
        assertTrue(visible.atHome);
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, which routes back at home to
        // exitDialog rather than exitSheet.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.onBackPressed();
        idle();
        assertTrue(main.exitDialog.isShowing());
        // Clicking exitView dismisses the dialog and finishes the activity.
        main.exitView.performClick();
        assertFalse(main.exitDialog.isShowing());
        assertTrue(main.isFinishing());
    }

    /**
     * Robolectric reports an active network by default, so back on the blank home tab takes the
     * online path and shows the exit sheet.
     */
    @Test
    public void backOnlineShowsTheExitSheet() {
        Act_Main main = startMain(new Intent());
        main.onBackPressed();
        idle();
        Dialog latest = ShadowDialog.getLatestDialog();
        assertSame(main.exitSheet, latest);
        assertTrue(main.exitSheet.isShowing());
        main.exitSheet.findViewById(R.id.exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void returnToForegroundTriesTheAppOpenAdAndBlocksNothing() {
        // a device starts the process with the manifest's lifecycle provider; Robolectric installs none by itself
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Act_Main main = startMain(new Intent());
        // Takes queued start intents until none remain, so the null check after the restart sees
        // only activities started on the return.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the storage permission request of the start
        }
        // ProcessLifecycleOwner reports the stop only after a delay, so a second of looper time
        // passes before the CREATED (background) state is checked.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // the main screen let the ad show on the next start
        assertFalse(AppOpenManagerNew.skipAdOnStart);

        // Restarting and resuming brings the process back to RESUMED; no ad is held, so nothing
        // may be started, the activity keeps running and the same first-tab fragment is still
        // shown.
        controller.restart().resume();
        idle();
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        assertNull(AppOpenManagerNew.appOpenAd);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        assertSame(visibleTab(main), main.tabManager.fragmentCache.get(main.tabManager.tabs.get(0)));
    }
}
