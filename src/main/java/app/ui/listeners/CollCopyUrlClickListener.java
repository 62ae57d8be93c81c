/*
 * Copies the URL of one bookmark row, chosen by the stored position, to the system clipboard as a
 * raw URI clip, then shows a copy-success toast.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_CollList;

import util.ToastHelper;

public class CollCopyUrlClickListener implements View.OnClickListener {
    public final Act_CollList act_collList;
    /**
     * Index into the adapter's data at click time; it must still be in range or get throws
     * IndexOutOfBoundsException.
     */
    public final int position;

    public CollCopyUrlClickListener(final Act_CollList act_CollList, final int position) {
        this.act_collList = act_CollList;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        ((ClipboardManager)act_collList.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(act_collList.adapter.getData().get(this.position).getUrl())));
        ToastHelper.show(act_collList.getString(R.string.copy_success));
    }
}
