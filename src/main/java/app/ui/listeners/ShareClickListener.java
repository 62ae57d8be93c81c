package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.cytato.hdvideodownloadermp4.R;

/**
 * Shares a text message followed by the app's store link through the system chooser.
 */
public class ShareClickListener implements View.OnClickListener {
    public final RateAppDialog dialog;

    public ShareClickListener(final RateAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The subject uses app_name and the message share_msg with the store link, both from
        // the app's own R class.
        intent.putExtra(Intent.EXTRA_SUBJECT, dialog.context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, new StringBuilder().append(dialog.context.getString(R.string.share_msg)).append("\n\nhttps://play.google.com/store/apps/details?id=").append(this.dialog.context.getPackageName()).toString());
        dialog.context.startActivity(Intent.createChooser(intent, "Share Link"));
    }
}
