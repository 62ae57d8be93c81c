/*
 * Starts downloading the player's item at the bound position. If the file named by lastTitle
 * already exists in the app's download folder, it only shows a toast.
 */
package app.whatsapp.status;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.cytato.hdvideodownloadermp4.whatsapp.Video_Player;

import java.io.File;

public class VideoDownloadClickListener implements View.OnClickListener {
    private final Video_Player player;
    private final int position;

    public VideoDownloadClickListener(Video_Player player, int position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        File appFolder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), Act_Main.appName);
        if (!appFolder.exists()) {
            // mkdir creates only the last folder, so this depends on the public Downloads
            // directory already existing.
            appFolder.mkdir();
        }

        player.videoUrl = player.videoItems.get(position).path;
        // The existence check uses player.lastTitle, the file name of the page shown when the
        // listener was bound.
        File downloadedFile = new File(player.downloadsFolder + "/" + Act_Main.appName + "/" + player.lastTitle);
        if (downloadedFile.exists()) {
            Toast.makeText(player, "Video Already Downloaded!", Toast.LENGTH_SHORT).show();
        } else {
            // All three action buttons are made unclickable before the download starts; nothing in
            // this listener makes them clickable again.
            player.downloadButton.setClickable(false);
            player.whatsappShareButton.setClickable(false);
            player.shareButton.setClickable(false);
            player.startDownload(player.videoUrl);
        }
    }
}
