/*
 * Map step for insertHistory that drops the incoming value and replaces it with the list that
 * HistoryRepository.saveHistory returns for the stored tab. Failures are printed and then rethrown
 * through Exceptions.propagate, so the stream ends in onError.
 */
package app.history;

import com.cytato.hdvideodownloadermp4.entity.greendao.TabEntity;

public class HistoryInsertFunction implements io.reactivex.functions.Function {

    public final TabEntity tabEntity;
    public HistoryInsertFunction(HistoryRepository repository, TabEntity tabEntity) {
        this.tabEntity = tabEntity;

    }

    @Override
    public final Object apply(Object value) {
        try {
            value = HistoryRepository.saveHistory(tabEntity);
        }catch (Throwable e) {
            e.printStackTrace();
            throw io.reactivex.exceptions.Exceptions.propagate(e);
        }
        return value;
    }
}
