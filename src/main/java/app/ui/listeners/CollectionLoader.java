/*
 * Emits every saved collection from the greenDAO store to RxJava subscribers as a single list,
 * ordered by id from highest to lowest, followed by completion.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntity;
import com.cytato.hdvideodownloadermp4.entity.greendao.CollEntityDao;

import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


public final class CollectionLoader implements ObservableOnSubscribe {
    /**
     * Keeps no state, so one shared instance serves every subscription.
     */
    public static final CollectionLoader INSTANCE = new CollectionLoader();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        try {
            List<CollEntity> collections = Base_App.getInstance().getDaoSession().getCollEntityDao().queryBuilder().orderDesc(CollEntityDao.Properties.Id).list();
            emitter.onNext(collections);
            emitter.onComplete();
        } catch (Throwable th) {
            // A failed query is only printed: neither onError nor onComplete is sent, so the
            // subscriber receives no further signal.
            th.printStackTrace();
        }
    }
}
