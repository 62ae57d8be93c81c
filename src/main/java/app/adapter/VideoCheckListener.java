/*
 * Keeps one VideoInfo's checked flag in step with its checkbox. Each change of the box's state is
 * written straight into the item the listener was created for, so the selection stays with the
 * item when rows are recycled.
 */
package app.adapter;

import android.widget.CompoundButton;

import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;

public class VideoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoInfo info;

    public VideoCheckListener(VideoAdapter adapter, VideoInfo info) {
        this.info = info;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        info.setChecked(isChecked);
    }
}
