/*
 * Binds a selectable video to a row with a checkbox for its checked flag and the text from
 * getChicun.
 */
package app.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.List;

public class VideoSelectAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
    public VideoSelectAdapter(int layoutResId, List<VideoInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoInfo videoInfo) {
        CheckBox checkBox = holder.getView(R.id.cx);
        // No listener is set here, so the state flows only from the item to the box and toggling
        // it does not change the VideoInfo.
        checkBox.setChecked(videoInfo.isChecked());
        holder.setText(R.id.r4, videoInfo.getChicun());
    }
}
