/*
 * Stream source that hands the subscriber's emitter to Act_HistoryList.loadHistory and, if that
 * throws, prints the error and signals it through tryOnError.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class HistoryLoadAction implements ObservableOnSubscribe {
    /**
     * Holds no state, so one instance is shared by every subscription.
     */
    public static final HistoryLoadAction INSTANCE = new HistoryLoadAction();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        try {
            Act_HistoryList.loadHistory(emitter);
        } catch (Throwable th) {
            th.printStackTrace();
            emitter.tryOnError(th);
        }
    }
}
