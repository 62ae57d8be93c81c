/*
 * Callback for clearSearch. Once the search table is empty, onSuccess calls showSearchHistory with
 * null, not an empty list, on the repository's view, which must be a HistoryView.
 */
package app.history;

import mvp.SubscriberParams;
import app.ui2.LoadCallback;
import ui.HistoryView;

public class SearchClearSubscriber extends LoadCallback<String> {

    public final HistoryRepository repository;
    public SearchClearSubscriber(HistoryRepository repository, SubscriberParams subscriberParams, boolean isSilent) {
        super(subscriberParams, isSilent);
        this.repository = repository;
    }

    @Override
    public void onSuccess(String result) {
        ((HistoryView) repository.view).showSearchHistory(null);
    }
}
