/*
 * Shows a clear-success toast, with text from the settings screen's resources, once the wrapped
 * load reports success. It reacts only to success.
 */
package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_Setting;

import app.ui2.LoadCallback;
import mvp.SubscriberParams;
import util.ToastHelper;

public class ClearCacheCallback extends LoadCallback<String> {

    public final Act_Setting settingActivity;

    public ClearCacheCallback(Act_Setting activity, SubscriberParams subscriberParams, boolean retainView) {
        // The superclass gets null and the retain-view flag. The subscriberParams argument is not
        // stored.
        super(null, retainView);
        this.settingActivity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ToastHelper.show(this.settingActivity.getString(R.string.clear_success));
    }
}
