/*
 * Serves as the Cancel button of the picture delete dialog and does nothing, so the dialog just
 * closes; the adapter argument is not kept.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(PicturesFragment.PictureAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
