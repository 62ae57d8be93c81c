/*
 * Handles taps on the site shortcut grid in Youtube_Dialog: positions 0 to 4 each pass a fixed
 * site address to the dialog's urlLoadListener. If urlLoadListener is null or the position is
 * outside 0 to 4, nothing loads, and the dialog is dismissed after every tap.
 */
package app.ui;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.popup.Youtube_Dialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class SiteShortcutClickListener implements OnItemClickListener {
    public final Youtube_Dialog dialog;

    public SiteShortcutClickListener(Youtube_Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The branch order has to match the order of the shortcut rows shown in the grid.
        if (position == 0) {
            if (dialog.urlLoadListener != null) {
                dialog.urlLoadListener.loadUrl("https://www.facebook.com");
            }
        } else if (position == 1) {
            if (dialog.urlLoadListener != null) {
                dialog.urlLoadListener.loadUrl("https://www.instagram.com");
            }
        } else if (position == 2) {
            if (dialog.urlLoadListener != null) {
                dialog.urlLoadListener.loadUrl("https://www.dailymotion.com");
            }
        } else if (position == 3) {
            if (dialog.urlLoadListener != null) {
                dialog.urlLoadListener.loadUrl("https://mobile.twitter.com");
            }
        } else if (position == 4) {
            if (dialog.urlLoadListener != null) {
                dialog.urlLoadListener.loadUrl("https://vimeo.com/watch");
            }
        }
        dialog.dismiss();
    }
}
