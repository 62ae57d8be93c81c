/*
 * Hands the URL and title of the history row at the stored index to the history activity's
 * openUrl.
 */
package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;

public class HistoryOpenHereClickListener implements View.OnClickListener {
    public final Act_HistoryList historyList;
    /**
     * Read at click time, so it must still match a row in the adapter's data.
     */
    public final int position;

    public HistoryOpenHereClickListener(final Act_HistoryList historyList, final int position) {
        this.historyList = historyList;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        historyList.openUrl(this.historyList.adapter.getData().get(this.position).getUrl(), this.historyList.adapter.getData().get(this.position).getTitle());
    }
}
