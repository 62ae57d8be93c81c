/*
 * Exercises one browser tab end to end under Robolectric: startTab builds Act_Main through setup
 * and takes the tab fragment its tabManager shows, and each test drives that fragment's views,
 * WebView callbacks and menus, then checks the WebView shadow, preferences, toasts and greenDAO
 * tables. Robolectric's WebView loads nothing, so page feeds the client callbacks a real load
 * would raise, and until polls with short sleeps while draining the main looper for work the tab
 * does on other threads. The filter list test points the static AdFilterManager.listUrl at a
 * LocalMediaServer and restores it in finally, so later tests see the original value.
 */
package com.cytato.hdvideodownloadermp4.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.adblock.AdFilterManager;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.download.LocalMediaServer;
import com.cytato.hdvideodownloadermp4.entity.FirstInfo;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntity;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntityDao;
import com.cytato.hdvideodownloadermp4.entity.greendao.DaoSession;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.cytato.hdvideodownloadermp4.entity.greendao.SearchEntity;
import com.cytato.hdvideodownloadermp4.ui.popup.TopYinqin_Dialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import events.SavePasswordEvent;
import events.YinqinEvent;
import thumbnail.ThumbnailLookup;
import util.PrefUtils;

/** Browsing in a tab, through the TabFragment that Act_Main creates; pages are this machine's (127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
public class BrowserTabJobsTest {
    /**
     * No server answers this address in these tests; the shadow WebView only records the URL it
     * was asked to load.
     */
    private static final String PAGE = "http://127.0.0.1/page";

    private Act_Main main;
    private TabFragment tab;

    /**
     * The app's session, shared with the tab, so rows inserted here are what the tab loads and
     * rows the tab writes are visible here.
     */
    private static DaoSession db() {
        return Base_App.getInstance().getDaoSession();
    }

    private TabFragment startTab() {
        // Reassigns main and tab, so after a second call both fields point at the newest activity;
        // the idle runs what the activity posted while starting, so the visible fragment is in
        // place.
        main = Robolectric.buildActivity(Act_Main.class).setup().get();
        ShadowLooper.idleMainLooper();
        tab = (TabFragment) main.tabManager.findVisibleFragment(main.getSupportFragmentManager());
        return tab;
    }

    /** Waits for the tab's background work (history, searches, favicons) to reach the main thread. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Gives up after about 2 seconds (200 times 10 ms) and then fails on the final assertion
        // instead of waiting forever.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Looks the id up inside the tab's own view and runs whatever the click posted.
     */
    private void click(int id) {
        tab.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void submit(String typed) {
        // The text goes through the field's IME_ACTION_SEARCH editor action, after rq has been
        // clicked, and the idle lets the submission reach the WebView.
        click(R.id.rq);
        tab.mEtView.setText(typed);
        tab.mEtView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    private ShadowWebView web() {
        return shadowOf(tab.webView);
    }

    /** What the WebView reports while it loads the page: start, title, full progress, finish. */
    private void page(String url, String title) {
        // Raised in the order of a real load: started, title, progress 100, finished, so the title
        // is already known when the finish callback runs.
        WebView view = tab.webView;
        web().getWebViewClient().onPageStarted(view, url, null);
        web().getWebChromeClient().onReceivedTitle(view, title);
        web().getWebChromeClient().onProgressChanged(view, 100);
        web().getWebViewClient().onPageFinished(view, url);
        ShadowLooper.idleMainLooper();
    }

    private static int iconOf(ImageView view) {
        // The resource id the ImageView's drawable was created from, so icons compare as
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void homeTileOpensItsSiteAndBannerOpensTutorial() {
        startTab();
        // Six home tiles, of which index 1 loads the Instagram URL.
        assertEquals(6, tab.tuijianAdapter.getItemCount());
        tab.rvTuijian.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://www.instagram.com", web().getLastLoadedUrl());

        click(R.id.h9);
        assertTrue(PrefUtils.getBoolean(main, "IS_YINDAO2", false));
        assertEquals(Act_Jiaocheng.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addressBarShowsHistorySuggestsAndTogglesMuma() throws Exception {
        // Inserted before startTab, so the row is present when the tab first loads its history.
        HistoryEneity visited = new HistoryEneity();
        visited.setTitle("Local cats");
        visited.setUrl("http://127.0.0.1/cats");
        visited.setTime(System.currentTimeMillis());
        db().getHistoryEneityDao().insert(visited);
        startTab();

        click(R.id.rq);
        assertTrue(tab.mEtView.hasFocus());
        assertEquals(View.VISIBLE, tab.mHisBg.getVisibility());
        // History loads off the main thread, hence until; after typing cats the test waits for
        // exactly one suggestion, and tapping it loads the inserted row's URL.
        until(() -> tab.historyAdapter.getItemCount() == 1);
        tab.mEtView.setText("cats");
        until(() -> tab.collAdapter.getItemCount() == 1);
        tab.mRvLianxiang.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("http://127.0.0.1/cats", web().getLastLoadedUrl());

        // Submitting the exact strings we_kai and we_guan switches the MUMA preference on and then
        // off; the defaults passed, false and then true, make each check fail if the key was never
        // written.
        submit(main.getString(R.string.we_kai));
        assertTrue(PrefUtils.getBoolean(main, "MUMA", false));
        submit(main.getString(R.string.we_guan));
        assertFalse(PrefUtils.getBoolean(main, "MUMA", true));
    }

    @Test
    public void recentSearchesAndHistoryPanelLoadAndClear() throws Exception {
        SearchEntity term = new SearchEntity();
        term.setTitle("kittens");
        db().getSearchEntityDao().insert(term);
        HistoryEneity visited = new HistoryEneity();
        visited.setTitle("Local page");
        visited.setUrl(PAGE);
        visited.setTime(System.currentTimeMillis());
        db().getHistoryEneityDao().insert(visited);
        startTab();
        click(R.id.rq);
        until(() -> tab.historyAdapter.getItemCount() == 1);

        // Keeps the list instance shown now, so the later until can wait for the adapter to
        // receive a new list before the history row is tapped.
        List<SearchEntity> shown = tab.searchAdapter.getData();
        tab.mRvSearch.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // With no YINQIN_TYPE stored, the search uses the first engine's prefix.
        assertEquals("https://www.google.com/search?q=kittens", web().getLastLoadedUrl());
        until(() -> tab.searchAdapter.getData() != shown);
        tab.mRvHis.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(PAGE, web().getLastLoadedUrl());

        // Recent searches must empty in both adapter and table with no dialog involved, while
        // history empties only after the latest dialog's positive button.
        click(R.id.qp);
        until(() -> tab.searchAdapter.getItemCount() == 0);
        assertEquals(0, db().getSearchEntityDao().count());
        click(R.id.qq);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> tab.historyAdapter.getItemCount() == 0);
        assertEquals(0, db().getHistoryEneityDao().count());
    }

    @Test
    public void pageShowsTitleIsRecordedWithFaviconAndBlankGoesHome() throws Exception {
        Context app = Base_App.getInstance();
        startTab();
        // The submitted address already has a scheme, so it is loaded unchanged.
        submit(PAGE);
        assertEquals(PAGE, web().getLastLoadedUrl());
        page(PAGE, "Local page");
        // After the load the field shows the page title instead of the URL, and the first tab
        // entry takes the URL.
        assertEquals("Local page", tab.mInputView.getText().toString());
        assertEquals(View.VISIBLE, tab.mIvAnquan.getVisibility());
        assertEquals(PAGE, main.tabAdapter.getData().get(0).getUrl());
        // Receiving an icon is what gives ThumbnailLookup an entry for PAGE; until waits for that
        // entry and the history row, both written off the main thread.
        web().getWebChromeClient().onReceivedIcon(tab.webView, Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        until(() -> db().getHistoryEneityDao().count() == 1 && ThumbnailLookup.find(app, PAGE) != null);
        assertEquals("Local page", db().getHistoryEneityDao().loadAll().get(0).getTitle());

        // about:blank counts as home: atHome is set, the field goes back to the search hint and
        // mIvAnquan is hidden again.
        page("about:blank", "");
        assertTrue(tab.atHome);
        assertEquals(main.getString(R.string.search_hint), tab.mInputView.getText().toString());
        assertEquals(View.INVISIBLE, tab.mIvAnquan.getVisibility());
    }

    @Test
    public void resourceBeforeAnyPageIsCommittedIsSkipped() {
        startTab();
        assertNull(tab.webView.getUrl());
        // getUrl is still null, so a media URL reported before any page is committed is not
        // queued.
        tab.webClient.onLoadResource(tab.webView, "http://127.0.0.1/clip.mp4");
        assertTrue(tab.detectedQueue.isEmpty());
    }

    @Test
    public void backHomeRefreshAndPullToRefresh() throws Exception {
        startTab();
        tab.loadUrl(PAGE);
        page(PAGE, "Local page");
        click(R.id.j7);
        assertEquals(1, web().getReloadInvocations());
        // Pull to refresh: reload now, end the refresh two seconds later (DelayedRefreshTask); then it pulls again.
        SmartRefreshLayout pull = (SmartRefreshLayout) tab.webContainer.getPrimary();
        // Two rounds show the layout can refresh again after each one ends: each autoRefresh
        // reloads once more, 2 and then 3 reloads in all, and idling 3 seconds passes the 2 second
        // delay that returns the state to None.
        for (int reloads = 2; reloads <= 3; reloads++) {
            assertTrue(pull.autoRefresh());
            ShadowLooper.idleMainLooper();
            assertTrue(pull.isRefreshing());
            assertEquals(reloads, web().getReloadInvocations());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(RefreshState.None, pull.getState());
        }

        // With canGoBack true the click goes back in history; with it false the same click loads
        // about:blank instead.
        web().setCanGoBack(true);
        click(R.id.f516if);
        assertEquals(1, web().getGoBackInvocations());
        web().setCanGoBack(false);
        click(R.id.f516if);
        assertEquals("about:blank", web().getLastLoadedUrl());
        submit(PAGE);
        // After PAGE is submitted again, this click also leaves the WebView on about:blank.
        click(R.id.ix);
        assertEquals("about:blank", web().getLastLoadedUrl());
    }

    @Test
    public void enginePickerSetsEngineAndShowsYouTubeOnlyForMediaType2() {
        startTab();
        click(R.id.jj);
        TopYinqin_Dialog picker = tab.yinqinDialog;
        // The picker hides its YouTube entry by default; choosing the Bing entry stores 2 under
        // YINQIN_TYPE and updates the tab's engine icon.
        assertEquals(View.GONE, picker.mFlYoutube.getVisibility());
        picker.getContentView().findViewById(R.id.ll_bing).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, PrefUtils.getInt(main, "YINQIN_TYPE", 1));
        assertEquals(R.drawable.jv, iconOf(tab.mYinqin));

        // With dataDTO built from (2, 1), a newly built picker shows the YouTube entry; the
        // earlier picker is not checked again.
        Base_App.getInstance().dataDTO = new FirstInfo.DataDTO(2, 1);
        assertEquals(View.VISIBLE, new TopYinqin_Dialog(main).mFlYoutube.getVisibility());
    }

    @Test
    public void menuBookmarksThisPageAndOpensScreens() {
        startTab();
        submit(PAGE);
        page(PAGE, "Local page");
        click(R.id.io);
        BaseQuickAdapter items = tab.menuDialog.menuAdapter;
        // Item 3 toggles a bookmark for the current page: the first pick saves it under the page
        // title and shows coll_success, the second pick removes it.
        items.getOnItemClickListener().onItemClick(items, null, 3);
        CollEntity row = db().getCollEntityDao().queryBuilder().where(CollEntityDao.Properties.Url.eq(PAGE)).unique();
        assertEquals("Local page", row.getTitle());
        assertEquals(main.getString(R.string.coll_success), ShadowToast.getTextOfLatestToast());
        click(R.id.io);
        items.getOnItemClickListener().onItemClick(items, null, 3);
        assertNull(db().getCollEntityDao().queryBuilder().where(CollEntityDao.Properties.Url.eq(PAGE)).unique());

        // Item 4 reloads once, and item 6 starts a chooser whose wrapped Intent carries the title
        // and URL joined by CRLF.
        items.getOnItemClickListener().onItemClick(items, null, 4);
        assertEquals(1, web().getReloadInvocations());
        items.getOnItemClickListener().onItemClick(items, null, 6);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Local page\r\n" + PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
        // Indexed by menu position; null marks positions that open no screen, which the loop
        // skips.
        Class<?>[] screens = {null, Act_CollList.class, Act_HistoryList.class, null, null, Act_Download1.class, null, Act_Setting.class};
        for (int i : new int[]{1, 2, 5, 7}) {
            items.getOnItemClickListener().onItemClick(items, null, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Item 0 opens a second tab, giving the tab adapter 2 entries.
        items.getOnItemClickListener().onItemClick(items, null, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(2, main.tabAdapter.getItemCount());
    }

    @Test
    public void filterListIsFetchedOnceADayStoredAndBlocksAdRequests() throws Exception {
        // Port 0 picks a free port; the static listUrl is saved first so finally can put it back.
        LocalMediaServer server = new LocalMediaServer(0);
        String listUrl = AdFilterManager.listUrl;
        AdFilterManager.listUrl = server.base + "/easylist.txt";
        try {
            startTab();
            until(() -> !main.adFilterManager.loading);
            // The first start fetches the list once and stores its Last-Modified value.
            assertEquals(1, server.listRequests);
            assertEquals(LocalMediaServer.LIST_DATE, PrefUtils.getString(main, "easyListLastModified", ""));
            // The next start on the same day reads the stored rules and fetches nothing.
            startTab();
            until(() -> !main.adFilterManager.loading);
            assertEquals(1, server.listRequests);
            // The second start reads stored rules and makes no request; of the list's lines only 2
            // become filters, the exception and the blocking rule.
            assertEquals(2, main.adFilterManager.data.filters.size());
        } finally {
            AdFilterManager.listUrl = listUrl;
            server.stop();
        }
        // Null lets the request through: ads.js matches no rule, /banner/ok/ is excepted, and the
        // URL with ?x fails the end anchor of the blocking rule.
        assertNull(web().getWebViewClient().shouldInterceptRequest(tab.webView, request("http://127.0.0.1/ads.js")));
        assertNull(web().getWebViewClient().shouldInterceptRequest(tab.webView, request("http://127.0.0.1/banner/ok/1.js")));
        assertNull(web().getWebViewClient().shouldInterceptRequest(tab.webView, request("http://127.0.0.1/banner/1.js?x")));
        // A blocked request gets a response with no data rather than null.
        assertNull(web().getWebViewClient().shouldInterceptRequest(tab.webView, request("http://127.0.0.1/banner/1.js")).getData());
        web().getWebChromeClient().onProgressChanged(tab.webView, 100);
        // Full progress reports the number of blocked requests in a toast, here 1.
        assertEquals(main.getString(R.string.intercept_ad, 1), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A request carrying only a URL, the GET method and no headers, which is all
     * shouldInterceptRequest reads in this test.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void settingsEventsChangePasswordSavingAndEngineIcon() {
        startTab();
        submit(PAGE);
        // SavePasswordEvent(true) turns password saving on in the WebView settings and reloads the
        // page once; YinqinEvent(5) then sets both engine icons to the same drawable.
        EventBus.getDefault().post(new SavePasswordEvent(true));
        assertTrue(tab.webView.getSettings().getSavePassword());
        assertEquals(1, web().getReloadInvocations());
        EventBus.getDefault().post(new YinqinEvent(5));
        assertEquals(R.drawable.ju, iconOf(tab.mYinqin));
        assertEquals(R.drawable.ju, iconOf(tab.mIvyinqin));
    }
}
