/*
 * Shares the already downloaded file named by lastTitle; when that file is absent, it downloads
 * the bound item first with pendingAction set to 1.
 */
package app.whatsapp.status;

import android.view.View;

import app.ads2.VideoSharer;

import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.cytato.hdvideodownloadermp4.whatsapp.Video_Player;

import java.io.File;

public class VideoPlayClickListener implements View.OnClickListener {
    private final Video_Player player;
    private final int position;

    public VideoPlayClickListener(Video_Player player, int position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        player.videoUrl = player.videoItems.get(position).path;
        File downloadedFile = new File(player.downloadsFolder + "/" + Act_Main.appName + "/" + player.lastTitle);
        if (downloadedFile.exists()) {
            VideoSharer.shareVideo(player, downloadedFile.getAbsolutePath());
        } else {
            player.downloadButton.setClickable(false);
            player.whatsappShareButton.setClickable(false);
            player.shareButton.setClickable(false);
            // pendingAction is static on Video_Player. This listener sets 1 and the WhatsApp share
            // listener sets 2, so the value tells the two download paths apart.
            Video_Player.pendingAction = 1;
            player.startDownload(player.videoUrl);
        }
    }
}
