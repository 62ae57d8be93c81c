/*
 * Binds each found video to a row with a checkbox, a thumbnail, its size and its file name. The
 * checkbox writes its state back into the VideoInfo through DownloadDialogCheckListener. The
 * thumbnail is Glide's decode of the video's frame at time 0.
 */
package app.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import util.FileSizeFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

public class FoundVideoAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public FoundVideoAdapter(int layoutResId, List<VideoInfo> data) {
        super(layoutResId, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoInfo item) {
        CheckBox box = holder.getView(R.id.cx);
        // Detach the listener before setting the state. A recycled row still holds the previous
        // item's listener, which would otherwise copy this item's state into the previous
        // VideoInfo.
        box.setOnCheckedChangeListener(null);
        box.setChecked(item.isChecked());
        box.setOnCheckedChangeListener(new DownloadDialogCheckListener(this, item));

        String url = item.getUrl();
        ImageView iv = holder.getView(R.id.iy);

        RequestOptions options = RequestOptions.frameOf(0L);
        options.set(VideoDecoder.FRAME_OPTION, 3);
        options.transform(new RotateTransform(this));
        // Drawable jt is shown while the frame loads and stays if decoding fails.
        Glide.with(getContext()).load(url).placeholder(R.drawable.jt).error(R.drawable.jt).apply(options).into(iv);

        holder.setText(R.id.rh, FileSizeFormat.format(item.getSize(), true));
        // Shown as name plus extension, e.g. "clip" and "mp4" give "clip.mp4".
        holder.setText(R.id.r4, item.getFileName() + "." + item.getType());
    }
}
