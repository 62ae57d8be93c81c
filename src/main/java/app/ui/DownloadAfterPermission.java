/*
 * Subscriber for a permission request that passes its list and the emitted value, cast to Boolean,
 * to the dialog's confirmDownload. Any exception, including a failed cast, is caught and printed.
 */
package app.ui;

import com.cytato.hdvideodownloadermp4.ui.popup.DownloadList_Dialog2;

import java.util.List;

import app.functional.Consumer;

public class DownloadAfterPermission implements Consumer {
    public final DownloadList_Dialog2 dialog;
    public final List videos;

    public DownloadAfterPermission(DownloadList_Dialog2 dialog, List videos) {
        this.dialog = dialog;
        this.videos = videos;
    }

    @Override
    public final void accept(Object obj) {
        try {
            dialog.confirmDownload(videos, (Boolean) obj);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
