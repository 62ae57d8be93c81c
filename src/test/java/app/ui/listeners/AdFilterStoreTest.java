/*
 * A Robolectric test that ad-block rules written by AdFilterStore come back whole and drive
 * Act_Main.shouldBlockUrl. rule builds an AdFilter through its public fields. save puts the rules
 * into the manager's in-memory data and runs saveFilters on a worker thread, waiting on its
 * FutureTask. storeAndLoad then empties the in-memory list, starts loadFilters and polls the
 * manager's loading flag until it clears. The test checks that a later save replaces the table,
 * that every field survives the round trip, and that a freshly set-up Act_Main loads the stored
 * rules.
 */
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

/** Ad-block rules stored in "adblockfilters" by AdFilterStore and loaded by Act_Main for shouldBlockUrl. */
@RunWith(RobolectricTestRunner.class)
public class AdFilterStoreTest {

    public static AdFilter rule(String filterStr, String startAnchor, String domainAnchor, String... tokens) {
        AdFilter rule = new AdFilter();
        rule.filterStr = filterStr;
        rule.startAnchor = startAnchor;
        rule.domainAnchor = domainAnchor;
        // Arrays.asList gives a fixed-size list over the varargs array.
        rule.tokens = Arrays.asList(tokens);
        return rule;
    }

    /** Saves the rules as the whole table; Room refuses queries on the main thread. */
    public static void save(Act_Main main, AdFilter... rules) throws Exception {
        // The given rules become the manager's whole in-memory list, which saveFilters then
        // writes, in a mutable ArrayList.
        main.adFilterManager.data.filters = new ArrayList<>(Arrays.asList(rules));
        // The Runnable yields null. save.get() blocks until the thread ends and rethrows any
        // failure as an ExecutionException, which fails the test.
        FutureTask<Void> save = new FutureTask<>(new AdFilterStore(main)::saveFilters, null);
        new Thread(save).start();
        save.get();
    }

    private static List<AdFilter> awaitLoaded(AdFilterManager manager) throws InterruptedException {
        // Polls at most 400 times, 50 ms apart, about 20 seconds in all.
        for (int i = 0; i < 400 && manager.loading; i++) {
            Thread.sleep(50);
        }
        // If loading is still true after that wait, the test fails here.
        assertFalse(manager.loading);
        return manager.data.filters;
    }

    /** Saves the rules, then loads them back as Act_Main.onCreate does. */
    public static List<AdFilter> storeAndLoad(Act_Main main, AdFilter... rules) throws Exception {
        save(main, rules);
        // Clearing the list first means the returned list holds only what the store gave back.
        main.adFilterManager.data.filters = new ArrayList<>();
        main.adFilterManager.loadFilters(new AdFilterStore(main), "");
        return awaitLoaded(main.adFilterManager);
    }

    @Test
    public void savedRulesReplaceTheTableAndLoadIntoTheMainScreen() throws Exception {
        Act_Main saver = Robolectric.buildActivity(Act_Main.class).get();
        AdFilter ads = rule("||ads.example.com^", "", "ads.example.com", "^");
        // Nothing is blocked until the stored rules are loaded.
        saver.adFilterManager.data.filters.add(ads);
        assertFalse(saver.shouldBlockUrl("https://ads.example.com/x.js"));
        // A stale rule is saved first. The second save below must replace it, and the last assert
        // checks that.
        save(saver, rule("/stale/", "", "", "/stale/"));
        AdFilter allowed = rule("@@/ok.js|$domain=news.example|~m.news.example", "", "", "/ok.js");
        // An exception rule with an end anchor plus included and excluded domain lists, so every
        // optional field is covered by the round trip.
        allowed.endAnchor = true;
        allowed.isException = true;
        allowed.domains = Arrays.asList("news.example");
        allowed.excludedDomains = Arrays.asList("m.news.example");
        save(saver, ads, allowed);

        // The main screen loads the stored rules when it is created.
        Act_Main main = Robolectric.buildActivity(Act_Main.class).setup().get();
        // setup runs onCreate, which starts the load, and then the test waits for the loading flag
        // to clear.
        List<AdFilter> loaded = awaitLoaded(main.adFilterManager);

        assertEquals(2, loaded.size());
        assertEquals("||ads.example.com^", loaded.get(0).filterStr);
        assertEquals("ads.example.com", loaded.get(0).domainAnchor);
        // None of these flags are set on the first rule, and all of them come back false.
        assertFalse(loaded.get(0).isException || loaded.get(0).hasDomains || loaded.get(0).endAnchor);
        AdFilter back = loaded.get(1);
        assertEquals("", back.startAnchor);
        assertEquals(Arrays.asList("/ok.js"), back.tokens);
        assertEquals(Arrays.asList("news.example"), back.domains);
        assertEquals(Arrays.asList("m.news.example"), back.excludedDomains);
        // hasDomains is never set in this test, yet it comes back true next to the saved domain
        // lists.
        assertTrue(back.isException && back.hasDomains && back.endAnchor);
        // The stored domain-anchored rule now blocks the ad script on the newly created screen.
        assertTrue(main.shouldBlockUrl("https://ads.example.com/x.js"));
        // The stale rule is gone from the table, so its URL is no longer blocked.
        assertFalse(main.shouldBlockUrl("https://example.com/stale/x.js"));
    }
}
