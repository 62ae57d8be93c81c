/*
 * Robolectric tests of the address bar's history suggestions and of HistoryRepository's handling
 * of visits and search terms, run on the app's greenDAO session. visit inserts rows directly with
 * chosen times, and suggestions runs HistorySearchEmitter synchronously and keeps only the URLs.
 * The first test pins down matching, order and the cap of six. The second pins down that a revisit
 * updates its row and that search terms are capped at ten and reordered.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneityDao;
import com.cytato.hdvideodownloadermp4.entity.greendao.SearchEntity;
import com.cytato.hdvideodownloadermp4.entity.greendao.TabEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** The rules under the address bar's suggestions, the recorded history and the recent searches. */
@RunWith(RobolectricTestRunner.class)
public class BrowserHistoryRulesTest {

    /**
     * The row goes straight into the DAO, bypassing HistoryRepository, so the test sets each row's
     * time, and that time decides the order.
     */
    private static void visit(String title, String url, long time) {
        HistoryEneity e = new HistoryEneity();
        e.setTitle(title);
        e.setUrl(url);
        e.setTime(time);
        Base_App.getInstance().getDaoSession().getHistoryEneityDao().insert(e);
    }

    private static List<String> suggestions(String query) {
        // The Observable is raw, so its first value is cast. blockingFirst makes the query finish
        // before any assert runs.
        List<HistoryEneity> found = (List<HistoryEneity>) Observable.create(new HistorySearchEmitter(null, query)).blockingFirst();
        List<String> urls = new ArrayList<>();
        for (HistoryEneity e : found) urls.add(e.getUrl());
        return urls;
    }

    @Test
    public void suggestionsMatchTitleOrUrlNewestFirstAtMostSix() {
        visit("Cat videos", "http://127.0.0.1/a", 1000);
        visit("Dogs", "http://127.0.0.1/cat", 2000);
        visit("Birds", "http://127.0.0.1/b", 3000);
        // Six rows titled "cat 0" to "cat 5" with times 10 to 15, all older than the three rows
        // above.
        for (int i = 0; i < 6; i++) visit("cat " + i, "http://127.0.0.1/c" + i, 10 + i);

        // "/cat" matches by URL and is newest at 2000, followed by c5 to c1 in descending time.
        // The cap of six drops c0, the oldest match, and "Cat videos" does not match at all.
        assertEquals(List.of("http://127.0.0.1/cat", "http://127.0.0.1/c5", "http://127.0.0.1/c4",
                "http://127.0.0.1/c3", "http://127.0.0.1/c2", "http://127.0.0.1/c1"), suggestions("cat"));
        // Only "Cat videos" matches "Cat", so title matching is case-sensitive.
        assertEquals(List.of("http://127.0.0.1/a"), suggestions("Cat"));
        // An empty query gives no suggestions rather than every row.
        assertTrue(suggestions("").isEmpty());
        assertTrue(suggestions("fish").isEmpty());
    }

    @Test
    public void revisitUpdatesTheRowAndSearchTermMovesToTop() {
        HistoryEneityDao dao = Base_App.getInstance().getDaoSession().getHistoryEneityDao();
        HistoryRepository.saveHistory(new TabEntity("Old title", "http://127.0.0.1/p"));
        HistoryRepository.saveHistory(new TabEntity("Other", "http://127.0.0.1/q"));
        // Saving /p a second time leaves two rows. The returned list puts /p first, under its new
        // title, ahead of /q.
        List<HistoryEneity> list = HistoryRepository.saveHistory(new TabEntity("New title", "http://127.0.0.1/p"));
        assertEquals(2, dao.count());
        assertEquals("New title", list.get(0).getTitle());
        assertEquals("http://127.0.0.1/q", list.get(1).getUrl());

        // Eleven terms, term0 to term10, are saved, and then term5 is saved again.
        for (int i = 0; i < 11; i++) HistoryRepository.saveSearch("term" + i);
        List<SearchEntity> terms = HistoryRepository.saveSearch("term5");
        // After eleven saves, the newest-first list is term10 down to term1, with term0 dropped at
        // the cap. Saving term5 again lifts it to the top and keeps ten entries, so term10 is
        // second and term1 is last.
        assertEquals(10, terms.size());
        assertEquals("term5", terms.get(0).getTitle());
        assertEquals("term10", terms.get(1).getTitle());
        assertEquals("term1", terms.get(9).getTitle());
    }
}
