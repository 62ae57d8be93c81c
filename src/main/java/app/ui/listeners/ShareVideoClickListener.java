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

/**
 * Shares a downloaded video through the system chooser.
 */
public class ShareVideoClickListener implements View.OnClickListener {
    public final Xiazai_Frag frag;
    public final int position;

    public ShareVideoClickListener(Xiazai_Frag frag, int position) {
        this.frag = frag;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Xiazai_Frag xiazai_Frag = this.frag;
        int i = this.position;
        final VideoInfo items = xiazai_Frag.adapter.getData().get(i);
        Context requireContext = xiazai_Frag.requireContext();
        // Prefers the stored URI; without one, the file in the app's Movies folder goes out through the FileProvider.
        Uri fromFile = TextUtils.isEmpty(items.getUri()) ? FileProvider.getUriForFile(requireContext, requireContext.getPackageName() + ".fileProvider", new File(requireContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES), items.getFileName() + "." + items.getType())) : Uri.parse(items.getUri());
        String title = xiazai_Frag.getString(R.string.share);
        Intent intent = new Intent("android.intent.action.SEND");
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the receiving app can read the stream.
        intent.addFlags(1);
        intent.putExtra("android.intent.extra.STREAM", fromFile);
        intent.setType("video/*");
        Intent createChooser = Intent.createChooser(intent, title);
        if (intent.resolveActivity(requireContext.getPackageManager()) != null) {
            requireContext.startActivity(createChooser);
        }
    }
}
