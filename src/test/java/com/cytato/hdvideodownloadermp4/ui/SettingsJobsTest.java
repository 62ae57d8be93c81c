/*
 * Checks the settings screen Act_Setting: its switches, the search engine choice, clearing history
 * and cache, the tutorial and share rows. openFromMainMenu opens settings the way a user does,
 * from menu item 7 of the main screen's visible tab, and keeps that tab so tests can see settings
 * reach its web view. Values are read back both from stored prefs and from a freshly opened
 * Act_Setting. setUp re-enables ButterKnife's static click gate and runs RxJava's IO scheduler on
 * the calling thread so background work ends before the asserts; tearDown undoes the scheduler
 * change.
 */
package com.cytato.hdvideodownloadermp4.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneityDao;
import com.just.agentweb.SettingsHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import util.PrefUtils;

import static org.robolectric.Shadows.shadowOf;

/** Settings, opened from the main screen's menu: switches, search engine, clearing the history. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void setUp() throws Exception {
        // ButterKnife ignores clicks until a posted runnable re-enables them; a test that ended without idling leaves it off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, so it is written through reflection with a null target.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Trampoline runs IO-scheduled work at once on the subscribing thread, so jobs such as
        // clearing history end before the next assert.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Puts back the default schedulers so the trampoline does not leak into other test
        // classes.
        RxJavaPlugins.reset();
    }

    /**
     * Opens settings with no intent, used to check what a new screen reads from storage.
     */
    private static Act_Setting open() {
        return Robolectric.buildActivity(Act_Setting.class).setup().get();
    }

    /** The main screen's open tab, then Settings opened from its menu (item 7). */
    private TabFragment tab;

    /**
     * R.id.io opens the tab's menu dialog; item 7 is clicked through the adapter's listener with a
     * null view, and the started intent is used to build the settings screen.
     */
    private Act_Setting openFromMainMenu() {
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        ShadowLooper.idleMainLooper();
        tab = (TabFragment) main.tabManager.findVisibleFragment(main.getSupportFragmentManager());
        tab.getView().findViewById(R.id.io).performClick();
        ShadowLooper.idleMainLooper();
        tab.menuDialog.menuAdapter.getOnItemClickListener().onItemClick(tab.menuDialog.menuAdapter, null, 7);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Act_Setting.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Act_Setting.class, intent).setup().get();
    }

    @Test
    public void switchesStoreTheirPrefsAndSavePasswordReachesTheTab() {
        Context app = RuntimeEnvironment.getApplication();
        Act_Setting act = openFromMainMenu();
        // These are the defaults: AD_BLOCK defaults to true and SAVE_PASSWORD to false.
        assertTrue(act.mSbAdBlock.isChecked());
        assertFalse(act.mSbSavePass.isChecked());
        // Each click flips a switch and stores it at once, so the prefs below are already written
        // without leaving the screen.
        act.mSbAdBlock.performClick();
        act.mSbSavePass.performClick();
        act.mSbWifi.performClick();
        assertFalse(PrefUtils.getBoolean(app, "AD_BLOCK", true));
        assertTrue(PrefUtils.getBoolean(app, "SAVE_PASSWORD", false));
        assertTrue(PrefUtils.getBoolean(app, "DOANLOAD_WIFI", false));
        // The tab's web settings pick up SAVE_PASSWORD from the already open tab, not only from a
        // later one.
        assertTrue(((SettingsHolder) tab.agentWeb.settings).webSettings.getSavePassword());
        // Reopened, the screen shows what was stored.
        Act_Setting again = open();
        assertFalse(again.mSbAdBlock.isChecked());
        assertTrue(again.mSbSavePass.isChecked());
        assertTrue(again.mSbWifi.isChecked());
    }

    @Test
    public void engineChoiceIsStoredShownAndReachesTheTab() {
        Act_Setting act = openFromMainMenu();
        // With nothing stored, the engine label shows engine_google.
        assertEquals(act.getString(R.string.engine_google), act.mTvYinqin.getText().toString());
        act.findViewById(R.id.gv).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // Choosing rb_bing only takes effect after tv_save in the popup.
        content.findViewById(R.id.rb_bing).performClick();
        content.findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper();
        // YINQIN_TYPE holds 2 after choosing rb_bing; the 1 passed here is only the value returned
        // when nothing is stored.
        assertEquals(2, PrefUtils.getInt(act, "YINQIN_TYPE", 1));
        assertEquals(act.getString(R.string.engine_bing), act.mTvYinqin.getText().toString());
        // The tab's engine icon changes to R.drawable.jv, and a newly opened settings screen shows
        // the stored choice.
        assertEquals(R.drawable.jv, shadowOf(tab.mYinqin.getDrawable()).getCreatedFromResId());
        assertEquals(act.getString(R.string.engine_bing), open().mTvYinqin.getText().toString());
    }

    @Test
    public void clearHistoryEmptiesTheTable() {
        // Two history rows are inserted first, so a count of 0 afterwards proves the table was
        // emptied.
        HistoryEneityDao dao = Base_App.getInstance().getDaoSession().getHistoryEneityDao();
        dao.insert(new HistoryEneity(null, "a", "https://a.example/", 1L));
        dao.insert(new HistoryEneity(null, "b", "https://b.example/", 2L));
        Act_Setting act = open();
        // R.id.k7 is the clear-history row; with the trampoline scheduler the delete ends before
        // the looper idles.
        act.findViewById(R.id.k7).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, dao.count());
        assertEquals(act.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheTutorialAndShareRows() throws Exception {
        Act_Setting act = open();
        // The file is placed in the cache folder so its removal shows that the h_ row empties that
        // folder.
        File cached = new File(act.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        act.findViewById(R.id.h_).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(cached.exists());
        assertEquals(act.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());

        // The h9 row starts Act_Jiaocheng and stores IS_YINDAO2 as true.
        act.findViewById(R.id.h9).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Act_Jiaocheng.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PrefUtils.getBoolean(act, "IS_YINDAO2", false));

        act.findViewById(R.id.h9_shrae).performClick();
        ShadowLooper.idleMainLooper();
        // The share row wraps its send intent in a chooser; the text ends with details?id=
        // followed by the package name.
        Intent send = shadowOf(act).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + act.getPackageName()));
    }
}
