package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Act_Main;

/**
 * "Exit" of the offline exit dialog: closes the dialog and the main screen.
 */
public class DismissAndFinishListener implements View.OnClickListener {
    public final Act_Main activity;

    public DismissAndFinishListener(Act_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish, so it does not outlive the activity's window.
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
