package app.history;

/**
 * Emits the history entries that match the query, using searchHistory.
 */
public class HistorySearchEmitter implements zb.d_2 {

    public final String query;

    public HistorySearchEmitter(HistoryRepository repository, String query) {
        this.query = query;
    }

    @Override
    public final void a(zb.c_2 collectionEmitter) {
        try {
            HistoryRepository.searchHistory(query, collectionEmitter);
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
