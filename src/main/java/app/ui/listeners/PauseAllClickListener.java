/*
 * Passes a tap on the download screen's pause-all control to the activity's pauseAllDownloads,
 * along with the tapped view.
 */
package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Act_Download;

public class PauseAllClickListener implements View.OnClickListener {
    public final Act_Download activity;

    public PauseAllClickListener(Act_Download activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.pauseAllDownloads(view);
    }
}
