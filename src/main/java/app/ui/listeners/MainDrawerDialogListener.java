/*
 * Dialog button handler for the main screen. It dismisses the dialog, then asks for storage
 * permissions unless the activity reports it already has them.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytato.hdvideodownloadermp4.ui.Act_Main;

public class MainDrawerDialogListener implements DialogInterface.OnClickListener {

    public final Act_Main mainActivity;

    public MainDrawerDialogListener(Act_Main activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (this.mainActivity.hasStoragePermissions()) {
            return;
        }
        this.mainActivity.requestStoragePermissions();
    }
}
