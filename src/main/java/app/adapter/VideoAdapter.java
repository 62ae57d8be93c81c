/*
 * Binds video rows in one of two modes set by the public selectMode flag. With it on, a row shows
 * file size, duration and a checkbox tied to the item. With it off, a row shows download status,
 * progress and speeds. The thumbnail comes from the item's stored URI or path once its copy
 * succeeded, otherwise from a file in the app's Movies directory. Changing selectMode affects a
 * row only when that row is next bound.
 */
package app.adapter;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import util.FileSizeFormat;
import utils.NetworkUtils;
import util.PrefUtils;

public class VideoAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {
    public boolean selectMode;

    public VideoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.it, R.id.cx);
    }

    @Override
    public void convert(BaseViewHolder helper, VideoInfo item) {
        helper.setText(R.id.r4, item.getFileName());
        helper.setVisible(R.id.rm, selectMode);
        helper.setVisible(R.id.jf, !selectMode);
        ImageView iconIv = helper.getView(R.id.iy);
        if (item.getIsCopySuccess()) {
            iconIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A non-empty URI string is preferred; a null or empty one falls back to the plain
            // path, which Glide also accepts.
            Object source = TextUtils.isEmpty(item.getUri()) ? item.getPath() : Uri.parse(item.getUri());
            Glide.with(getContext()).load(source).placeholder(R.drawable.jt).error(R.drawable.jt).into(iconIv);
        } else {
            iconIv.setScaleType(ImageView.ScaleType.CENTER);
            File directory = getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            // The file is looked up by name plus type, so an item named clip with type mp4 loads
            // clip.mp4 from that directory.
            Glide.with(getContext()).load(Uri.fromFile(new File(directory, item.getFileName() + "." + item.getType()))).placeholder(R.drawable.jt).error(R.drawable.jt).into(iconIv);
        }
        if (selectMode) {
            helper.setVisible(R.id.j2, !item.getIsLocked());
            TextView titleTv = helper.getView(R.id.r4);
            titleTv.setMaxLines(2);
            helper.setText(R.id.ri, FileSizeFormat.formatSize(item.getSize(), true));
            helper.setVisible(R.id.it, true);
            helper.setVisible(R.id.cx, true);
            // This overrides the visibility set earlier from selectMode: rows with zero or
            // negative duration hide the duration text.
            helper.setVisible(R.id.rm, item.getDuration() > 0);
            long second = item.getDuration() / 1000;
            // Duration is in milliseconds. For example, 3725000 gives 3725 seconds, then 3725 /
            // 3600 = 1 hour, 125 / 60 = 2 minutes and 5 seconds, shown as 01:02:05.
            helper.setText(R.id.rm, (String.format("%02d", (int) second / 3600) + ":" + String.format("%02d", (int) (second % 3600) / 60)) + ":" + String.format("%02d", second % 60));
            final CheckBox checkBox = helper.getView(R.id.cx);
            // The listener is removed before setChecked. Otherwise restoring the state of a
            // recycled row would fire the previous item's listener and write this value into that
            // item.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isChecked());
            checkBox.setOnCheckedChangeListener(new VideoCheckListener(this, item));
        } else {
            helper.setVisible(R.id.cx, false);
            helper.setText(R.id.rj, "");
            helper.setGone(R.id.ja, true);
            helper.setVisible(R.id.rh, item.getAllSize() < 0);
            helper.setVisible(R.id.mh, item.getAllSize() >= 0);
            // Status is chosen in order: a failed download first, then a started one. For a
            // started download, the wifi-only preference with no wifi connection shows the waiting
            // text instead of progress.
            if (item.getIsDownloadFailed()) {
                helper.setText(R.id.ri, R.string.download_failed);
            } else if (item.isStartDownload()) {
                if (PrefUtils.getBoolean(Base_App.getInstance(), "DOANLOAD_WIFI", false)
                        && !NetworkUtils.isWifiConnected(Base_App.getInstance())) {
                    helper.setText(R.id.ri, R.string.download_wait);
                } else {
                    if (item.getAllSize() > 0) {
                        ProgressBar progressBar = helper.getView(R.id.mh);
                        // Both bars are percentages of the total; for example, 300 of 1200 bytes
                        // gives 30000 / 1200 = 25.
                        progressBar.setProgress((int) (item.getDownloadSizeNormal() * 100 / item.getAllSize()));
                        progressBar.setSecondaryProgress((int) (item.getDownloadSize() * 100 / item.getAllSize()));
                    } else {
                        helper.setText(R.id.rh, NetworkUtils.formatBytes(item.getDownloadSize()));
                    }
                    // R.id.ja is hidden at the start of every bind and shown again only here, so a
                    // row recycled from an active download does not keep it.
                    helper.setGone(R.id.ja, false);
                    helper.setText(R.id.ri, NetworkUtils.formatBytes(item.getDownloadSpeedNormal()) + "/s");
                    helper.setText(R.id.rj, "+" + NetworkUtils.formatBytes(item.getDownloadSpeedPro()) + "/s" + getContext().getString(R.string.already_speed));

                }
            } else {
                helper.setText(R.id.ri, R.string.wait_wifi);
            }
            helper.setImageResource(R.id.it, R.drawable.jg);
            if (item.isStartDownload()) {
                helper.setImageResource(R.id.jf, R.drawable.je);
            } else {
                helper.setImageResource(R.id.jf, R.drawable.jf);
            }
        }
        if (selectMode) {
            // the last item gets extra space below it
            if (helper.getAdapterPosition() == getItemCount() - 1) {
                // Both branches set the bottom margin, so a row that moves away from the last
                // position loses the extra space it was given.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.n1).getLayoutParams();
                layoutParams.setMargins(0, 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.dp_50));
                helper.getView(R.id.n1).setLayoutParams(layoutParams);
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(R.id.n1).getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                helper.getView(R.id.n1).setLayoutParams(layoutParams);
            }
        }
    }
}
