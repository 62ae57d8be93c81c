/*
 * Shares a row's saved copy from Downloads through a chooser, attaching the video as a stream
 * along with a text message and the app name as the subject.
 */
package app.whatsapp.status;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import utils.AppUtils;

import com.cytato.hdvideodownloadermp4.R;

import java.io.File;

public class ItemShareClickListener implements View.OnClickListener {
    private final StatusFragment.StatusAdapter adapter;
    private final File file;

    public ItemShareClickListener(StatusFragment.StatusAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        String path = file.getAbsolutePath();
        File shareFile = new File(path);
        Uri shareUri;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            shareUri = FileProvider.getUriForFile(adapter.activity,
                    adapter.activity.getPackageName() + ".fileProvider", shareFile);
        } else {
            shareUri = Uri.parse("file://" + path);
        }
        AppUtils.checkUri(shareUri);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, adapter.activity.getResources().getString(R.string.share_msg)+"\n\n\n" +
                "https://play.google.com/store/apps/details?id=" + adapter.activity.getPackageName());
        share.setType("text/plain");
        // Each setType call replaces the previous type, so the intent goes out as video/mp4.
        share.setType("video/mp4");
        share.putExtra(Intent.EXTRA_SUBJECT, adapter.fragment.getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_STREAM, shareUri);
        adapter.activity.startActivity(Intent.createChooser(share, "Share Video"));

    }
}
