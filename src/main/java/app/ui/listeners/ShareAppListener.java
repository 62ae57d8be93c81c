package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Act_Main;

/**
 * "Share" of the offline exit dialog: closes the dialog and shares the app.
 */
public class ShareAppListener implements View.OnClickListener {
    public final Act_Main activity;

    public ShareAppListener(Act_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Close the exit dialog before sharing, so it is not left open behind the share.
        activity.exitDialog.dismiss();
        activity.shareText(null, null);
    }
}
