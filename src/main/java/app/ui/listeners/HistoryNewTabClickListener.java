/*
 * Posts the URL of the history row at the stored index as a UrlEvent, with its flag set to true,
 * on the default EventBus, then backs out of the history screen.
 */
package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;

import org.greenrobot.eventbus.EventBus;

import events.UrlEvent;

public class HistoryNewTabClickListener implements View.OnClickListener {
    public final Act_HistoryList history;
    public final int position;

    public HistoryNewTabClickListener(final Act_HistoryList history, final int position) {
        this.history = history;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Set before the event is posted and before the screen is left.
        Act_Main.intentHandled = true;
        EventBus.getDefault().post(new UrlEvent(history.adapter.getData().get(this.position).getUrl(), true));
        history.onBackPressed();
    }
}
