/*
 * Callback for clearAllHistory. After every history row is deleted, onSuccess calls showHistory
 * with null, not an empty list, on the repository's view, which must be a HistoryView.
 */
package app.history;

import mvp.SubscriberParams;
import app.ui2.LoadCallback;
import ui.HistoryView;

public class UrlClearSubscriber extends LoadCallback<String> {

    public final HistoryRepository repository;
    public UrlClearSubscriber(HistoryRepository repository, SubscriberParams subscriberParams, boolean isSilent) {
        super(subscriberParams, isSilent);
        this.repository = repository;
    }

    @Override
    public void onSuccess(String result) {
        ((HistoryView) repository.view).showHistory(null);
    }
}
