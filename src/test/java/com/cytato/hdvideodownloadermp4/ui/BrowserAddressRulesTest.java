package com.cytato.hdvideodownloadermp4.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.SearchEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import util.PrefUtils;

/** The address bar's decision between a URL and a search, and the search URL of each engine. */
@RunWith(RobolectricTestRunner.class)
public class BrowserAddressRulesTest {

    @Test
    public void typedTextLoadsAsUrlOrAsSearchWithTheChosenEngine() throws InterruptedException {
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        ShadowLooper.idleMainLooper();
        TabFragment tab = (TabFragment) main.tabManager.findVisibleFragment(main.getSupportFragmentManager());

        // Index type-1 holds the prefix for engine number type, so type 3 expects the duckduckgo
        // prefix.
        String[] engines = {"https://www.google.com/search?q=", "https://cn.bing.com/search?q=", "https://duckduckgo.com/",
                "https://search.yahoo.com/search?p=", "https://m.baidu.com/s?word=", "https://www.youtube.com/results?search_query="};
        for (int type = 1; type <= 6; type++) {
            PrefUtils.putValue(main, "YINQIN_TYPE", type);
            tab.mEtView.setText(" red fox & cub #" + type);
            tab.submitInput();
            // The leading space is dropped and space, & and # become %20, %26 and %23, so type 1
            // expects the google prefix followed by red%20fox%20%26%20cub%20%231.
            assertEquals(engines[type - 1] + "red%20fox%20%26%20cub%20%23" + type, shadowOf(tab.webView).getLastLoadedUrl());
        }
        String[][] urls = {{"127.0.0.1:8080/a?b=1", "https://127.0.0.1:8080/a?b=1"},
                {"http://127.0.0.1/x", "http://127.0.0.1/x"}, {"localhost.example/y", "https://localhost.example/y"},
                {"   ", "https://localhost.example/y"}};
        for (String[] typed : urls) {
            tab.mEtView.setText(typed[0]);
            tab.submitInput();
            assertEquals(typed[1], shadowOf(tab.webView).getLastLoadedUrl());
        }
        // Only the searches are saved as recent searches.
        for (int i = 0; i < 200 && tab.searchAdapter.getItemCount() < 6; i++) {
            // Recent searches are saved off the main thread, so this polls up to 200 times 10 ms
            // until the adapter shows 6.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        List<SearchEntity> saved = Base_App.getInstance().getDaoSession().getSearchEntityDao().loadAll();
        // Six rows, one per engine search and none for the four address inputs, each stored
        // trimmed and unencoded.
        assertEquals(6, saved.size());
        for (SearchEntity term : saved) assertTrue(term.getTitle().startsWith("red fox "));
    }
}
