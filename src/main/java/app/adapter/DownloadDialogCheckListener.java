package app.adapter;

import android.widget.CompoundButton;

import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;

/**
 * Stores a row's check changes in its VideoInfo, where the download dialog reads the selection.
 */
public class DownloadDialogCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Each row gets its own listener bound to that row's VideoInfo, so check changes land on the
     * object the dialog reads.
     */
    public final VideoInfo info;

    public DownloadDialogCheckListener(FoundVideoAdapter adapter, VideoInfo info) {
        this.info = info;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The state is written to the shared VideoInfo, so it survives row recycling;
        // FoundVideoAdapter.convert reads it back on every bind.
        info.setChecked(isChecked);
    }
}
