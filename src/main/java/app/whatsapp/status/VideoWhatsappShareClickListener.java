/*
 * Sends the player's item to WhatsApp when the com.whatsapp package is installed. If the file
 * named by lastTitle is already downloaded, it shares that file; otherwise it starts a download
 * with pendingAction set to 2. If the package is not installed, it shows a long toast.
 */
package app.whatsapp.status;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import app.ads2.VideoSharer;

import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.cytato.hdvideodownloadermp4.whatsapp.Video_Player;

import java.io.File;

public class VideoWhatsappShareClickListener implements View.OnClickListener {
    private final Video_Player player;
    private final int position;

    public VideoWhatsappShareClickListener(Video_Player player, int position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        boolean whatsappInstalled = false;
        PackageManager packageManager = player.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for a package it cannot find, and that
            // exception is how a missing app is detected here.
            packageManager.getPackageInfo("com.whatsapp", 0);
            whatsappInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            whatsappInstalled = false;
        }
        if (whatsappInstalled) {
            player.videoUrl = player.videoItems.get(position).path;

            File downloadedFile = new File(player.downloadsFolder + "/" + Act_Main.appName + "/" + player.lastTitle);
            if (downloadedFile.exists()) {
                VideoSharer.shareVideoToWhatsapp(player, downloadedFile.getAbsolutePath());
            } else {
                // As on the other download paths, all three action buttons become unclickable;
                // this listener never makes them clickable again.
                player.downloadButton.setClickable(false);
                player.whatsappShareButton.setClickable(false);
                player.shareButton.setClickable(false);
                Video_Player.pendingAction = 2;
                player.startDownload(player.videoUrl);
            }

        } else {
            Toast.makeText(player, "WhatsApp is not currently installed on your phone",
                    Toast.LENGTH_LONG).show();
        }
    }
}
