/*
 * Observable source behind loadHistory. On subscription it reads every history row ordered by Time
 * descending, emits that single list and completes. Failures are printed and sent through
 * tryOnError, which returns false instead of reporting the error when the observer is already
 * disposed. The stateless INSTANCE is reused by every load.
 */
package app.history;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneityDao;

import java.util.List;

public final class HistoryQueryEmitter implements io.reactivex.ObservableOnSubscribe {

    public final static HistoryQueryEmitter INSTANCE = new HistoryQueryEmitter();

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        try {
            HistoryEneityDao dao = Base_App.getInstance().getDaoSession().getHistoryEneityDao();
            List<HistoryEneity> lists = dao.queryBuilder().orderDesc(HistoryEneityDao.Properties.Time).list();
            emitter.onNext(lists);
            emitter.onComplete();
        }catch (Throwable e) {
            e.printStackTrace();
            emitter.tryOnError(e);
        }
    }
}
