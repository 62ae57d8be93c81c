package ui;

import android.content.Context;

import com.cytato.hdvideodownloadermp4.entity.greendao.HistoryEneity;
import com.cytato.hdvideodownloadermp4.entity.greendao.SearchEntity;

import java.util.List;

import mvp.SubscriberParams;

/**
 * The tab page as HistoryRepository and its subscribers see it (TabFragment implements it): the history panel, the
 * suggestion list and the recent searches.
 */
public interface HistoryView extends SubscriberParams {

    void setHistory(List<HistoryEneity> historyList);

    /** The suggestion list under the address bar. */
    void setCollections(List<HistoryEneity> historyList);

    void setSearchResults(List<SearchEntity> searchList);

    /**
     * Both of these defaults replace the history panel through setHistory, so implementers need
     * only provide setHistory.
     */
    default void showHistory(List<HistoryEneity> historyList) {
        setHistory(historyList);
    }

    default void onHistoryUpdated(List<HistoryEneity> historyList) {
        setHistory(historyList);
    }

    default void showSearchHistory(List<SearchEntity> searchList) {
        setSearchResults(searchList);
    }

    /**
     * The same Context as getHostContext unless an implementer overrides it.
     */
    default Context getViewContext() {
        return getHostContext();
    }
}
