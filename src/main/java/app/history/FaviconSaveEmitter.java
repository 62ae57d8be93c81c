/*
 * Observable source for cacheFavicon that, on subscription, passes its URL, bitmap and the emitter
 * to HistoryRepository.saveFavicon, which emits and completes. Throwables escaping that call are
 * printed and are not passed to the emitter.
 */
package app.history;

import android.graphics.Bitmap;

public class FaviconSaveEmitter implements io.reactivex.ObservableOnSubscribe {
    public final HistoryRepository repository;
    public final String url;
    public final Bitmap icon;

    public FaviconSaveEmitter(HistoryRepository repository, String url, Bitmap icon) {
        this.repository = repository;
        this.url = url;
        this.icon = icon;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        try {
            repository.saveFavicon(url, icon, emitter);
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
