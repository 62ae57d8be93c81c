/*
 * Builds one ACTION_SEND intent for a video file and either wraps it in the system chooser or
 * sends it to a single fixed package. Both public methods go through shareIntent, so the stream
 * URI, subject, message text and read-grant flag are the same on both routes.
 */
package app.ads2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.cytato.hdvideodownloadermp4.R;

import java.io.File;

/**
 * Shares a saved video with a message and a store link, through the app's FileProvider.
 */
public class VideoSharer {

    public static void shareVideo(Activity activity, String path) {
        activity.startActivity(Intent.createChooser(shareIntent(activity, path), "Share Video"));
    }

    /** The same share, sent straight to WhatsApp. */
    public static void shareVideoToWhatsapp(Activity activity, String path) {
        Intent intent = shareIntent(activity, path);
        // Once a package is set, startActivity throws ActivityNotFoundException if that package is
        // not installed, and the exception goes to the caller.
        intent.setPackage("com.whatsapp");
        activity.startActivity(intent);
    }

    private static Intent shareIntent(Activity activity, String path) {
        Uri uri;
        // Above API level M the content URI comes from FileProvider. The authority must equal the
        // package name plus ".fileProvider" as declared for the provider, and the file must lie in
        // a path the provider exposes, or getUriForFile throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", new File(path));
        } else {
            uri = Uri.parse("file://" + path);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.share_msg)
                + "\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // Lets the receiving app read the content URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
