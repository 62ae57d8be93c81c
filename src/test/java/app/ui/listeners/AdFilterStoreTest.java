package app.ui.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytato.hdvideodownloadermp4.adblock.AdFilter;
import com.cytato.hdvideodownloadermp4.adblock.AdFilterManager;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

/** Ad-block rules stored in "adblockfilters" by AdFilterStore and loaded back for Act_Main.shouldBlockUrl. */
@RunWith(RobolectricTestRunner.class)
public class AdFilterStoreTest {

    public static AdFilter rule(String filterStr, String startAnchor, String domainAnchor, String... tokens) {
        AdFilter rule = new AdFilter();
        rule.filterStr = filterStr;
        rule.startAnchor = startAnchor;
        rule.domainAnchor = domainAnchor;
        rule.tokens = Arrays.asList(tokens);
        return rule;
    }

    /** Saves the rules as the whole table, then loads them as Act_Main.onCreate does. */
    public static List<AdFilter> storeAndLoad(Act_Main main, AdFilter... rules) throws Exception {
        AdFilterManager manager = main.adFilterManager;
        AdFilterStore store = new AdFilterStore(main);
        manager.data.filters = new ArrayList<>(Arrays.asList(rules));
        // Room refuses queries on the main thread.
        FutureTask<Void> save = new FutureTask<>(store::saveFilters, null);
        new Thread(save).start();
        save.get();
        manager.data.filters = new ArrayList<>();
        manager.loadFilters(store, "");
        for (int i = 0; i < 200 && manager.loading; i++) {
            Thread.sleep(50);
        }
        assertFalse(manager.loading);
        return manager.data.filters;
    }

    @Test
    public void savedRulesReplaceTheTableAndLoadBackForBlocking() throws Exception {
        Act_Main main = Robolectric.buildActivity(Act_Main.class).get();
        AdFilter ads = rule("||ads.example.com^", "", "ads.example.com", "^");
        // Nothing is blocked until the stored rules are loaded.
        main.adFilterManager.data.filters.add(ads);
        assertFalse(main.shouldBlockUrl("https://ads.example.com/x.js"));

        storeAndLoad(main, rule("/stale/", "", "", "/stale/"));
        AdFilter allowed = rule("@@/ok.js|$domain=news.example|~m.news.example", "", "", "/ok.js");
        allowed.endAnchor = true;
        allowed.isException = true;
        allowed.domains = Arrays.asList("news.example");
        allowed.excludedDomains = Arrays.asList("m.news.example");
        List<AdFilter> loaded = storeAndLoad(main, ads, allowed);

        assertEquals(2, loaded.size());
        assertEquals("||ads.example.com^", loaded.get(0).filterStr);
        assertEquals("ads.example.com", loaded.get(0).domainAnchor);
        assertFalse(loaded.get(0).isException || loaded.get(0).hasDomains || loaded.get(0).endAnchor);
        AdFilter back = loaded.get(1);
        assertEquals("", back.startAnchor);
        assertEquals(Arrays.asList("/ok.js"), back.tokens);
        assertEquals(Arrays.asList("news.example"), back.domains);
        assertEquals(Arrays.asList("m.news.example"), back.excludedDomains);
        assertTrue(back.isException && back.hasDomains && back.endAnchor);
        assertTrue(main.shouldBlockUrl("https://ads.example.com/x.js"));
        assertFalse(main.shouldBlockUrl("https://example.com/stale/x.js"));
    }
}
