/*
 * Handles the rate-now button: raises the saved firsttime counter from 0 to 1, shows a thank-you
 * toast, opens the app's store page through LinkOpener and closes the dialog.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.util.LinkOpener;

public class RateNowClickListener implements View.OnClickListener {
    public final RateAppDialog dialog;

    public RateNowClickListener(final RateAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // With the snapshot at 0 this writes 1; at 1 or more nothing is written.
        if (dialog.firstTimeFlag < 1) {
            final SharedPreferences.Editor edit = dialog.prefs.edit();
            edit.putInt("firsttime", dialog.firstTimeFlag + 1);
            // commit writes synchronously, so the value is stored before the dialog closes.
            edit.commit();
        }
        Toast.makeText(dialog.context, "Thanks For Rating", Toast.LENGTH_SHORT).show();
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", dialog.context.getPackageName())));
        LinkOpener.open(dialog.context, intent.getDataString(), intent);
        dialog.dismiss();
    }
}
