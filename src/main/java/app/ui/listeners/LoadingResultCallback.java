package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.ui.Act_Loading;

import app.callbacks.LoadCallback;
import app.params.SubscriberParams;

/**
 * Callback whose constructor ignores both arguments and passes null to the superclass.
 */
public class LoadingResultCallback extends LoadCallback<String> {
    public LoadingResultCallback(Act_Loading activity, SubscriberParams subscriberParams) {
        super(null);
    }

    @Override
    public void onResult(String stringObj) {
    }
}
