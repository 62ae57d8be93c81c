package com.cytato.hdvideodownloadermp4.ui;

import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Browsing in a tab, through the TabFragment that Act_Main creates. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTabJobsTest {

    private TabFragment startTab() {
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        ShadowLooper.idleMainLooper();
        TabFragment tab = (TabFragment) main.tabManager.findVisibleFragment(main.getSupportFragmentManager());
        assertNotNull(tab);
        return tab;
    }

    @Test
    public void probe() {
        TabFragment tab = startTab();
        assertNotNull(tab.webView);
    }
}
