/*
 * Click handler that dismisses the DownloadListDialog it was built with; it serves the dialog's
 * close button.
 */
package app.ui;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final DownloadListDialog dialog;

    public DismissClickListener(DownloadListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
