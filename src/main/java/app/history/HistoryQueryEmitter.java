package app.history;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneityDao;

import java.util.List;

/**
 * Emits all browsing history, newest first, then completes.
 */
public final class HistoryQueryEmitter implements zb.d_2 {

    public final static HistoryQueryEmitter INSTANCE = new HistoryQueryEmitter();

    @Override
    public final void a(zb.c_2 collectionEmitter) {
        try {
            HistoryEneityDao dao = Base_App.getInstance().getDaoSession().getHistoryEneityDao();
            List<HistoryEneity> lists = dao.queryBuilder().orderDesc(HistoryEneityDao.Properties.Time).list();
            hc.e_2.a_2 emitter = (hc.e_2.a_2) collectionEmitter;
            emitter.e(lists);
            emitter.b();
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
