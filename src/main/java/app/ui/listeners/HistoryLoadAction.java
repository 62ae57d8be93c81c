package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;

import rx.CollectionEmitter;
import rx.CollectionSource;

/**
 * Stream source that hands its emitter to Act_HistoryList.loadHistory.
 */
public final class HistoryLoadAction implements CollectionSource {
    public static final HistoryLoadAction INSTANCE = new HistoryLoadAction();

    @Override
    public final void subscribe(CollectionEmitter emitter) {
        try {
            Act_HistoryList.loadHistory(emitter);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
