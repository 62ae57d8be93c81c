package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.base.Base_App;

import operators.CreateObservable;
import rx.CollectionEmitter;
import rx.CollectionSource;

/**
 * Stream source that deletes every history row and emits "success" once before completing.
 */
public final class ClearHistoryListAction implements CollectionSource {
    public static final ClearHistoryListAction INSTANCE = new ClearHistoryListAction();

    @Override
    public final void subscribe(CollectionEmitter emitter) {
        try {
            Base_App.getInstance().getDaoSession().getHistoryEneityDao().deleteAll();
            // The cast assumes the emitter comes from CreateObservable.
            CreateObservable.CreateEmitter createEmitter = (CreateObservable.CreateEmitter) emitter;
            createEmitter.onNext("success");
            createEmitter.onComplete();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
