package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link with the given VIEW intent; a device with nothing to handle it leaves the click
 * without effect.
 */
public final class LinkOpener {

    private LinkOpener() {
    }

    public static void open(Context context, String url, Intent intent) {
        // Uri.parse does not validate. The caller's intent is changed in place.
        intent.setData(Uri.parse(url));
        // The caller passes the Application, which can only start an activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Nothing to handle the intent is printed and ignored.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
