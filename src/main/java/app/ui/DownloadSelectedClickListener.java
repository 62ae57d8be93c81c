/*
 * Download button handler: with one video it downloads that one without checking its flag.
 * Otherwise it downloads the first checked video, and it does nothing if none is checked.
 */
package app.ui;

import android.view.View;

import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;

public class DownloadSelectedClickListener implements View.OnClickListener {
    public final DownloadListDialog dialog;

    public DownloadSelectedClickListener(DownloadListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.videos.size() <= 1) {
            dialog.startDownload(dialog.videos.get(0));
            return;
        }
        for (VideoInfo info : dialog.videos) {
            if (info.isChecked()) {
                dialog.startDownload(info);
                return;
            }
        }
    }
}
