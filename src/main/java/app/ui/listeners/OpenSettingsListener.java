package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cytato.hdvideodownloadermp4.ui.Act_Main;

/**
 * "Take Me To SETTINGS": opens this app's details page; Act_Main asks again for storage on return (request 101).
 */
public class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final Act_Main activity;

    public OpenSettingsListener(Act_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Close the dialog before leaving for the settings page.
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // Act_Main matches request code 101 when the user returns, to ask for storage again.
        activity.startActivityForResult(intent, 101);
    }
}
