/*
 * Toggles a download when a row of the download list is tapped: a failed item is restarted, an
 * item being downloaded is stopped, and any other is started through the hosting activity's
 * download service, then the row is redrawn.
 */
package app.ui.listeners;

import android.os.RemoteException;
import android.view.View;

import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.ui.Act_Download;
import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class DownloadItemClickListener implements OnItemClickListener {
    public final Xiazai_Frag xiazai_Frag;

    public DownloadItemClickListener(final Xiazai_Frag xiazai_Frag) {
        this.xiazai_Frag = xiazai_Frag;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
        if (this.xiazai_Frag.listType == 0) {
            final VideoInfo videoInfo = this.xiazai_Frag.videoInfos.get(position);
        }
        else {
            // The service calls can throw RemoteException, which is caught and printed so the row
            // still refreshes below.
            try {
                VideoInfo videoInfo = this.xiazai_Frag.adapter.getData().get(position);
                // Failure is tested first, so a failed item goes straight to startDownload and its
                // start flag is left unchanged.
                if (videoInfo.getIsDownloadFailed()) {
                    ((Act_Download)this.xiazai_Frag.requireActivity()).downloadService.startDownload(this.xiazai_Frag.adapter.getData().get(position));
                }
                else if (((Act_Download)this.xiazai_Frag.requireActivity()).downloadService.isDownloading(videoInfo)) {
                    videoInfo.setStartDownload(false);
                    ((Act_Download)this.xiazai_Frag.requireActivity()).downloadService.stopDownload(videoInfo, false);
                }
                else {
                    videoInfo.setStartDownload(true);
                    ((Act_Download)this.xiazai_Frag.requireActivity()).downloadService.startDownload(this.xiazai_Frag.adapter.getData().get(position));
                }
            }
            catch (RemoteException ex) {
                ex.printStackTrace();
            }
            // Runs after every branch and after a caught exception, so the row rebinds with its
            // new start flag.
            adapter.notifyItemChanged(position);
        }
    }
}
