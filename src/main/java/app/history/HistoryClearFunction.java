/*
 * Map step for clearAllHistory that deletes every history row through the DAO. It returns its
 * input unchanged, so the stream goes on to UrlClearSubscriber. The stateless INSTANCE is shared
 * by all calls.
 */
package app.history;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneityDao;

public final class HistoryClearFunction implements io.reactivex.functions.Function {


    public static final HistoryClearFunction INSTANCE = new HistoryClearFunction();

    @Override
    public final Object apply(Object value) {
        HistoryEneityDao dao = Base_App.getInstance().getDaoSession().getHistoryEneityDao();
        dao.deleteAll();

        return value;
    }
}
