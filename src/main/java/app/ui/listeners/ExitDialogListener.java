/*
 * Dialog button handler for the main screen that cancels the dialog and then finishes the main
 * activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.cytato.hdvideodownloadermp4.ui.Act_Main;

public class ExitDialogListener implements DialogInterface.OnClickListener {

    public final Act_Main mainActivity;

    public ExitDialogListener(Act_Main activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is cancelled before finish so it is not left showing on a finishing activity.
        dialog.cancel();
        this.mainActivity.finish();
    }
}
