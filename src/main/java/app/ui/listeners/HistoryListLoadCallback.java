package app.ui.listeners;

import android.widget.Toast;

import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;

import app.ui2.LoadCallback;
import mvp.SubscriberParams;

/**
 * Removes the history item at the captured position once the load succeeds.
 * Only then is the deletion reported.
 */
public class HistoryListLoadCallback extends LoadCallback<String> {

    public final Act_HistoryList listActivity;
    public final int position;

    public HistoryListLoadCallback(Act_HistoryList activity, SubscriberParams subscriberParams, boolean retainView, int position) {
        // The subscriber params are dropped; the parent gets null.
        super(null, retainView);
        this.listActivity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String result) {
        // The position is fixed at creation, so earlier removals can shift the target.
        this.listActivity.adapter.removeAt(this.position);
        Toast.makeText(listActivity, "History Deleted Successfully", Toast.LENGTH_SHORT).show();
    }
}
