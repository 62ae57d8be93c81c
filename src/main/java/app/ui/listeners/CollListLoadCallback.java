package app.ui.listeners;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_CollList;

import app.ui2.LoadCallback;
import mvp.SubscriberParams;
import util.ToastHelper;

/**
 * Removes the collection item at the captured position once the load succeeds. Only then is the
 * removal reported.
 */
public class CollListLoadCallback extends LoadCallback<String> {

    public final Act_CollList listActivity;
    public final int position;

    public CollListLoadCallback(Act_CollList activity, SubscriberParams subscriberParams, boolean retainView, int position) {
        // The subscriber params are not passed on; the parent gets null.
        super(null, retainView);
        this.listActivity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String result) {
        // The position is fixed when the callback is made, so earlier removals can change which
        // item it points to.
        this.listActivity.adapter.removeAt(this.position);
        ToastHelper.show(this.listActivity.getString(R.string.coll_cancel_success));
    }
}
