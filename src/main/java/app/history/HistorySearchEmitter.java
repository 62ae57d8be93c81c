package app.history;

public class HistorySearchEmitter implements io.reactivex.ObservableOnSubscribe {

    public final String query;

    public HistorySearchEmitter(HistoryRepository repository, String query) {
        this.query = query;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        try {
            // The static searchHistory emits and completes by itself. Only a thrown failure
            // reaches tryOnError here.
            HistoryRepository.searchHistory(query, emitter);
        }catch (Throwable e) {
            e.printStackTrace();
            emitter.tryOnError(e);
        }
    }

}
