/*
 * Passes null to LoadCallback, ignores both constructor arguments, and does nothing on success, so
 * a result delivered here has no effect.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_Loading;

import app.ui2.LoadCallback;
import mvp.SubscriberParams;

public class LoadingResultCallback extends LoadCallback<String> {
    public LoadingResultCallback(Act_Loading activity, SubscriberParams subscriberParams) {
        super(null);
    }

    @Override
    public void onSuccess(String result) {
    }
}
