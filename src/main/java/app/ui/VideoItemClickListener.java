/*
 * Grid tap handler for DownloadListDialog that makes the tapped video the only checked one, shows
 * its size, redraws the grid and refreshes the read-only file name field.
 */
package app.ui;

import android.view.View;

import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import util.FileSizeFormat;

public class VideoItemClickListener implements OnItemClickListener {
    public final DownloadListDialog dialog;

    public VideoItemClickListener(DownloadListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (VideoInfo v : dialog.videos) {
            v.setChecked(false);
        }
        // The position indexes dialog.videos directly, so the adapter rows must be in the same
        // order as that list.
        dialog.videos.get(position).setChecked(true);
        // Only a positive size updates the label; otherwise the label keeps its previous text and
        // visibility.
        if (dialog.videos.get(position).getSize() > 0) {
            dialog.sizeText.setVisibility(View.VISIBLE);
            dialog.sizeText.setText(FileSizeFormat.format(dialog.videos.get(position).getSize(), true));
        }
        adapter.notifyDataSetChanged();
        dialog.updateFileName(false);
    }
}
