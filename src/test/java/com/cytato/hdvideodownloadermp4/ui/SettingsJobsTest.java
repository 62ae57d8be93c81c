package com.cytato.hdvideodownloadermp4.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import events.SavePasswordEvent;
import events.YinqinEvent;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import util.PrefUtils;

import static org.robolectric.Shadows.shadowOf;

/** Settings screen: switches, search engine, clearing the history. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onYinqin(YinqinEvent e) {
        events.add(e);
    }

    @Subscribe
    public void onSavePassword(SavePasswordEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        RxJavaPlugins.reset();
    }

    private static Act_Setting open() {
        return Robolectric.buildActivity(Act_Setting.class).setup().get();
    }

    @Test
    public void switchesStoreTheirPrefsAndSavePasswordIsPosted() {
        Context app = RuntimeEnvironment.getApplication();
        Act_Setting act = open();
        assertTrue(act.mSbAdBlock.isChecked());
        assertFalse(act.mSbSavePass.isChecked());
        act.mSbAdBlock.performClick();
        act.mSbSavePass.performClick();
        act.mSbWifi.performClick();
        assertFalse(PrefUtils.getBoolean(app, "AD_BLOCK", true));
        assertTrue(PrefUtils.getBoolean(app, "SAVE_PASSWORD", false));
        assertTrue(PrefUtils.getBoolean(app, "DOANLOAD_WIFI", false));
        assertEquals(1, events.size());
        assertTrue(((SavePasswordEvent) events.get(0)).savePassword);
        // Reopened, the screen shows what was stored.
        Act_Setting again = open();
        assertFalse(again.mSbAdBlock.isChecked());
        assertTrue(again.mSbSavePass.isChecked());
        assertTrue(again.mSbWifi.isChecked());
    }

    @Test
    public void engineChoiceIsStoredShownAndPosted() {
        Act_Setting act = open();
        assertEquals(act.getString(R.string.engine_google), act.mTvYinqin.getText().toString());
        act.findViewById(R.id.gv).performClick();
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.findViewById(R.id.rb_bing).performClick();
        content.findViewById(R.id.tv_save).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, PrefUtils.getInt(act, "YINQIN_TYPE", 1));
        assertEquals(act.getString(R.string.engine_bing), act.mTvYinqin.getText().toString());
        assertEquals(2, ((YinqinEvent) events.get(0)).type);
        assertEquals(act.getString(R.string.engine_bing), open().mTvYinqin.getText().toString());
    }

    @Test
    public void clearHistoryEmptiesTheTable() {
        HistoryEneityDao dao = Base_App.getInstance().getDaoSession().getHistoryEneityDao();
        dao.insert(new HistoryEneity(null, "a", "https://a.example/", 1L));
        dao.insert(new HistoryEneity(null, "b", "https://b.example/", 2L));
        Act_Setting act = open();
        act.findViewById(R.id.k7).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, dao.count());
        assertEquals(act.getString(R.string.clear_success), ShadowToast.getTextOfLatestToast());
    }
}
