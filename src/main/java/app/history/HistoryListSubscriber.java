/*
 * Callback used by loadHistory. onSuccess passes the full history list, newest first as
 * HistoryQueryEmitter reads it, to showHistory on the repository's view. That view must be a
 * HistoryView, or the cast throws.
 */
package app.history;

import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;

import java.util.List;

import mvp.SubscriberParams;
import app.ui2.LoadCallback;
import ui.HistoryView;

public class HistoryListSubscriber extends LoadCallback<List<HistoryEneity>>{

    public final HistoryRepository repository;
    public HistoryListSubscriber(HistoryRepository repository, SubscriberParams subscriberParams, boolean isSilent) {
        super(subscriberParams, isSilent);
        this.repository = repository;
    }

    @Override
    public void onSuccess(List<HistoryEneity> history) {
        ((HistoryView) repository.view).showHistory(history);
    }
}
