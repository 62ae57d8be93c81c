/*
 * Dialog button listener that ignores the adapter it is given and does nothing. Pressing the
 * button only lets the dialog close as usual.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public class EmptyDialogListener implements DialogInterface.OnClickListener {

    public EmptyDialogListener(VideoListAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
