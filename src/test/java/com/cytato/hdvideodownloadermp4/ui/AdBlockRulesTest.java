package com.cytato.hdvideodownloadermp4.ui;

import static app.ui.listeners.AdFilterStoreTest.rule;
import static app.ui.listeners.AdFilterStoreTest.storeAndLoad;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cytato.hdvideodownloadermp4.adblock.AdFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** shouldBlockUrl's rules, on filters stored and loaded as the app loads them. */
@RunWith(RobolectricTestRunner.class)
public class AdBlockRulesTest {

    @Test
    public void anchorsAndSeparators() throws Exception {
        // get() without setup runs no onCreate. Only the filters that storeAndLoad supplies take
        // part.
        Act_Main main = Robolectric.buildActivity(Act_Main.class).get();
        AdFilter swf = rule("/adframe/*.swf|", "", "", "/adframe/", ".swf");
        swf.endAnchor = true;
        storeAndLoad(main, rule("||ads.example.com^", "", "ads.example.com", "^"),
                rule("|http://pop.", "http://pop.", ""), rule("banner^", "", "", "banner", "^"), swf);

        // "||": the host after the scheme and "www.", then a separator or the end of the URL.
        assertTrue(main.shouldBlockUrl("https://ads.example.com/x.js"));
        assertTrue(main.shouldBlockUrl("http://www.ads.example.com"));
        // After the host comes "pany", which is not a separator, so this URL does not match.
        assertFalse(main.shouldBlockUrl("https://ads.example.company/x.js"));
        // "||" matches only where the host begins, not the same text in the path.
        assertFalse(main.shouldBlockUrl("https://cdn.example.org/ads.example.com/x.js"));
        // "|": a literal prefix of the whole URL.
        assertTrue(main.shouldBlockUrl("http://pop.example.net/"));
        // The literal prefix includes the scheme, so https does not match.
        assertFalse(main.shouldBlockUrl("https://pop.example.net/"));
        // "^" right after the token where it was found.
        assertTrue(main.shouldBlockUrl("https://example.net/img/banner/1.png"));
        // A "." follows "banner" here, and "." is not a separator.
        assertFalse(main.shouldBlockUrl("https://example.net/banner.png"));
        // End anchor: the URL ends with the last token.
        assertTrue(main.shouldBlockUrl("https://example.net/adframe/a.swf"));
        // A query string after ".swf" breaks the end anchor.
        assertFalse(main.shouldBlockUrl("https://example.net/adframe/a.swf?x=1"));
    }

    @Test
    public void domainScopedAndExceptionRules() throws Exception {
        Act_Main main = Robolectric.buildActivity(Act_Main.class).get();
        AdFilter onNews = rule("/ads/$domain=sport.example|news.example|~m.news.example", "", "", "/ads/");
        onNews.domains = Arrays.asList("sport.example", "news.example");
        onNews.excludedDomains = Arrays.asList("m.news.example");
        AdFilter allowed = rule("@@||ok.example.org^", "", "ok.example.org", "^");
        allowed.isException = true;
        // The exception is stored before the "/ad/" blocking rule that follows it.
        storeAndLoad(main, onNews, allowed, rule("/ad/", "", "", "/ad/"));

        // A rule with domains applies on those hosts only, less the excluded ones.
        assertTrue(main.shouldBlockUrl("https://www.news.example/ads/1.js"));
        assertTrue(main.shouldBlockUrl("https://sport.example/ads/1.js"));
        assertFalse(main.shouldBlockUrl("https://m.news.example/ads/1.js"));
        // A host in neither list gets no domain-scoped blocking.
        assertFalse(main.shouldBlockUrl("https://shop.example.org/ads/1.js"));
        // A matching exception rule ends the search before the blocking rule after it.
        assertFalse(main.shouldBlockUrl("https://ok.example.org/ad/1.js"));
        assertTrue(main.shouldBlockUrl("https://bad.example.org/ad/1.js"));
    }
}
