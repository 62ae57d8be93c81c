/*
 * Opens an entry from the collection list: a click posts the entry's URL on the default EventBus
 * as a UrlEvent, flags Act_Main that an intent was handled, and closes the list screen.
 */
package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Act_CollList;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;

import org.greenrobot.eventbus.EventBus;

import events.UrlEvent;

public class CollNewTabClickListener implements View.OnClickListener {
    public final Act_CollList collList;
    public final int position;

    public CollNewTabClickListener(Act_CollList collList, int position) {
        this.collList = collList;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Act_Main.intentHandled = true;

        // The position was captured when the listener was made, so the entry is looked up in the
        // adapter's current data at click time.
        EventBus.getDefault().post(new UrlEvent(collList.adapter.getData().get(position).getUrl(), true));
        collList.onBackPressed();
    }
}
