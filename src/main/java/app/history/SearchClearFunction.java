/*
 * Map step for clearSearch that deletes every saved search row. It returns its input unchanged,
 * which is an empty string there, so SearchClearSubscriber runs next.
 */
package app.history;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.SearchEntityDao;

public final class SearchClearFunction implements io.reactivex.functions.Function {


    public static final SearchClearFunction INSTANCE = new SearchClearFunction();

    @Override
    public final Object apply(Object value) {
        SearchEntityDao dao = Base_App.getInstance().getDaoSession().getSearchEntityDao();
        dao.deleteAll();

        return value;
    }
}
