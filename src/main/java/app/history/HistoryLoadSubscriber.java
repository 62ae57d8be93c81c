/*
 * Callback for insertHistory. onSuccess hands the list built by saveHistory (all rows newest
 * first, trimmed at 100) to onHistoryUpdated on the repository's view, which must be a
 * HistoryView. It does not call showHistory.
 */
package app.history;

import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;

import java.util.List;

import mvp.SubscriberParams;
import app.ui2.LoadCallback;
import ui.HistoryView;

public class HistoryLoadSubscriber extends LoadCallback<List<HistoryEneity>>{

    public final HistoryRepository repository;
    public HistoryLoadSubscriber(HistoryRepository repository, SubscriberParams subscriberParams, boolean isSilent) {
        super(subscriberParams, isSilent);
        this.repository = repository;
    }

    @Override
    public void onSuccess(List<HistoryEneity> historyEneities) {
        ((HistoryView) repository.view).onHistoryUpdated(historyEneities);
    }
}
