package app.history;

import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.cytato.hdvideodownloadermp4.entity.greendao.TabEntity;

import java.util.List;

/**
 * Records a visited tab in history and replaces the stream value with the updated history list.
 */
public class HistoryInsertFunction implements io.reactivex.functions.Function {

    public final TabEntity tabEntity;
    public HistoryInsertFunction(HistoryRepository repository, TabEntity tabEntity) {
        this.tabEntity = tabEntity;

    }

    @Override
    public final Object apply(Object o) {
        try {
            List<HistoryEneity> list;
            list = HistoryRepository.saveHistory(tabEntity);

            o = list;
        }catch (Throwable e) {
            e.printStackTrace();
            throw io.reactivex.exceptions.Exceptions.propagate(e);
        }
        return o;
    }
}
