/*
 * Closes the rate dialog it holds when the attached view is clicked, and does nothing else.
 */
package app.ui.listeners;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final RateAppDialog dialog;

    public DismissClickListener(final RateAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        dialog.dismiss();
    }
}
