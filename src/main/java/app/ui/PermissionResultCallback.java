/*
 * Receives a permission result: true dispatches the videos through the dialog, and false dismisses
 * it. A non-Boolean value, or a null that fails on unboxing, is caught and printed, leaving the
 * dialog open.
 */
package app.ui;

import com.cytato.hdvideodownloadermp4.ui.popup.DownloadList_Dialog2;

import java.util.List;

import app.functional.Consumer;

public class PermissionResultCallback implements Consumer {
    public final DownloadList_Dialog2 dialog;
    public final List videos;

    public PermissionResultCallback(DownloadList_Dialog2 dialog, List videos) {
        this.dialog = dialog;
        this.videos = videos;
    }

    @Override
    public final void accept(Object obj) {
        try {
            Boolean granted = (Boolean) obj;
            if (granted) {
                dialog.dispatchSelected(videos);
            } else {
                dialog.dismiss();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
