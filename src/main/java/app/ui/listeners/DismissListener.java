/*
 * Cancel button of the main screen's exit dialog: it dismisses activity.exitDialog and leaves the
 * activity running.
 */
package app.ui.listeners;

import android.view.View;

import com.cytato.hdvideodownloadermp4.ui.Act_Main;

/**
 * "Cancel" of the offline exit dialog.
 */
public class DismissListener implements View.OnClickListener {
    public final Act_Main activity;

    public DismissListener(Act_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
