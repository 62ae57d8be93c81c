/*
 * When an RxJava observable is subscribed, deletes from the database the collection entity at a
 * captured adapter position, then emits one "success" value and completes. Any throwable is logged
 * and passed to the emitter as an error.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.ui.Act_CollList;

public class CollDeleteCallback implements io.reactivex.ObservableOnSubscribe {
    public final Act_CollList listActivity;
    public final int position;

    public CollDeleteCallback(Act_CollList activity, int position) {
        this.listActivity = activity;
        this.position = position;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        // The position is read at subscribe time. An out-of-range index throws here, so the stream
        // ends through tryOnError and never calls onNext.
        try {
            Base_App.getInstance().getDaoSession().getCollEntityDao().delete(listActivity.adapter.getData().get(position));
            emitter.onNext("success");
            emitter.onComplete();
        } catch (Throwable th) {
            th.printStackTrace();
            // tryOnError delivers the error only if the downstream is not yet disposed, and it
            // does not rethrow otherwise.
            emitter.tryOnError(th);
        }
    }
}
