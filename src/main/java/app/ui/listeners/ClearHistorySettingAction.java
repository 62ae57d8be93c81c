/*
 * Clears the history table through the DAO session on subscription, emitting "success" and then
 * completing, or turning a failure into an error signal.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.base.Base_App;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ClearHistorySettingAction implements ObservableOnSubscribe {
    /**
     * Stateless, so a single shared instance is reused by every stream built from it.
     */
    public static final ClearHistorySettingAction INSTANCE = new ClearHistorySettingAction();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        try {
            // The delete runs on whatever thread subscribes, so the caller's scheduler decides
            // where it blocks.
            Base_App.getInstance().getDaoSession().getHistoryEneityDao().deleteAll();
            emitter.onNext("success");
            emitter.onComplete();
        } catch (Throwable th) {
            th.printStackTrace();
            emitter.tryOnError(th);
        }
    }
}
