/*
 * Starts loading the first-info data on subscribe by handing the emitter to the app object.
 */
package app.ui2;

import com.cytato.hdvideodownloadermp4.base.Base_App;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FirstInfoEmitter implements ObservableOnSubscribe{

    public final Base_App app;

    public FirstInfoEmitter(Base_App app) {
        this.app = app;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        try {
            app.loadFirstInfo(emitter);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
