/*
 * When an RxJava observable is subscribed, runs the history screen's deleteItem for a captured
 * position and passes the emitter along, so that method does the emitting. Any throwable is logged
 * and sent to the emitter as an error.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;

public class HistoryDeleteAction implements io.reactivex.ObservableOnSubscribe {
    public final Act_HistoryList listActivity;
    public final int position;

    public HistoryDeleteAction(Act_HistoryList activity, int position) {
        this.listActivity = activity;
        this.position = position;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        try {
            this.listActivity.deleteItem(this.position, emitter);
        } catch (Throwable th) {
            th.printStackTrace();
            emitter.tryOnError(th);
        }
    }
}
