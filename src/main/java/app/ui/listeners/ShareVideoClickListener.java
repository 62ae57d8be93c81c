package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.ui.Xiazai_Frag;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareVideoClickListener implements View.OnClickListener {
    public final Xiazai_Frag frag;
    public final int position;

    public ShareVideoClickListener(Xiazai_Frag frag, int position) {
        this.frag = frag;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Looks up the video in the adapter's current data at the position captured when the
        // listener was made.
        final VideoInfo video = frag.adapter.getData().get(position);
        Context context = frag.requireContext();
        // Prefers the stored URI; without one, the file in the app's Movies folder goes out through the FileProvider.
        Uri uri = TextUtils.isEmpty(video.getUri()) ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), video.getFileName() + "." + video.getType())) : Uri.parse(video.getUri());
        String title = frag.getString(R.string.share);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The receiving app may read the stream.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("video/*");
        Intent chooser = Intent.createChooser(intent, title);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(chooser);
        }
    }
}
