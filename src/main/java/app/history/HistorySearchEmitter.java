package app.history;

/**
 * Emits the history entries that match the query, using searchHistory.
 */
public class HistorySearchEmitter implements io.reactivex.ObservableOnSubscribe {

    public final String query;

    public HistorySearchEmitter(HistoryRepository repository, String query) {
        this.query = query;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter collectionEmitter) {
        try {
            HistoryRepository.searchHistory(query, collectionEmitter);
        }catch (Throwable e) {
            e.printStackTrace();
            collectionEmitter.tryOnError(e);
        }
    }

}
