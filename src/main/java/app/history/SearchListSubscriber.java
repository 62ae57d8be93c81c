/*
 * Callback for saveSearchHistory. onSuccess gives the list returned by saveSearch, ordered by id
 * descending and trimmed at ten, to showSearchHistory on the repository's view, which must be a
 * HistoryView.
 */
package app.history;

import com.cytato.hdvideodownloadermp4.entity.greendao.SearchEntity;

import java.util.List;

import mvp.SubscriberParams;
import app.ui2.LoadCallback;
import ui.HistoryView;

public class SearchListSubscriber extends LoadCallback<List<SearchEntity>> {

    public final HistoryRepository repository;

    public SearchListSubscriber(HistoryRepository repository, SubscriberParams subscriberParams, boolean isSilent) {
        super(subscriberParams, isSilent);
        this.repository = repository;
    }

    @Override
    public void onSuccess(List<SearchEntity> searches) {
        ((HistoryView) repository.view).showSearchHistory(searches);
    }
}
