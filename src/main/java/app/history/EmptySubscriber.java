/*
 * Completion callback for the favicon-caching stream in HistoryRepository: its onSuccess ignores
 * the result string, so a save updates no view.
 */
package app.history;

import mvp.SubscriberParams;
import app.ui2.LoadCallback;

public class EmptySubscriber extends LoadCallback<String>{
    public EmptySubscriber(HistoryRepository repository, SubscriberParams subscriberParams, boolean isSilent) {
        super(subscriberParams, isSilent);
    }

    @Override
    public void onSuccess(String result) {

    }
}
