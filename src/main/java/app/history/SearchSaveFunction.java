/*
 * Map step for saveSearchHistory. It casts the incoming value to the query string and replaces it
 * with saveSearch's result list. Failures are printed and then rethrown through
 * Exceptions.propagate.
 */
package app.history;

public final class SearchSaveFunction implements io.reactivex.functions.Function {

    public static final SearchSaveFunction INSTANCE = new SearchSaveFunction();

    @Override
    public final Object apply(Object value) {
        try {
            value = HistoryRepository.saveSearch((String) value);
        }catch (Throwable e) {
            e.printStackTrace();
            throw io.reactivex.exceptions.Exceptions.propagate(e);
        }
        return value;
    }
}
