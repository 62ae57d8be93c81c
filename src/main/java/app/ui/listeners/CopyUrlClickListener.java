/*
 * Copies the URL of the history entry at the stored row index to the system clipboard as a raw URI
 * clip, then shows a copy-success toast.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_HistoryList;

import util.ToastHelper;

public class CopyUrlClickListener implements View.OnClickListener {
    public final Act_HistoryList act_historyList;
    public final int position;

    public CopyUrlClickListener(final Act_HistoryList act_HistoryList, final int position) {
        this.act_historyList = act_HistoryList;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        ((ClipboardManager)act_historyList.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(act_historyList.adapter.getData().get(this.position).getUrl())));
        ToastHelper.show(act_historyList.getString(R.string.copy_success));
    }
}
