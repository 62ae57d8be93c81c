/*
 * Start handler for DownloadList_Dialog2 that gates downloading on storage write permission. On
 * API 23 and later, it builds a permission request from the dialog's context, which must be a
 * BaseActivity, and DownloadAfterPermission receives the result. Below 23 the permission comes
 * with installation, so the dialog's dispatchSelected runs at once.
 */
package app.ui;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.cytato.hdvideodownloadermp4.entity.greendao.VideoInfo;
import com.cytato.hdvideodownloadermp4.ui.popup.DownloadList_Dialog2;

import java.util.List;

import app.ads2.BaseActivity;
import permission.PermissionHelper;
import permission.PermissionTransformer;
import io.reactivex.Observable;

public class DownloadStartClickListener implements View.OnClickListener {
    public final DownloadList_Dialog2 dialog;

    public DownloadStartClickListener(DownloadList_Dialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        List<VideoInfo> videos = dialog.videoList;
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionHelper helper = new PermissionHelper((BaseActivity) dialog.getContext());
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            Observable.just(PermissionHelper.REQUEST_TRIGGER)
                    .compose(new PermissionTransformer(helper, permissions))
                    .subscribe(new DownloadAfterPermission(dialog, videos));
        } else {
            dialog.dispatchSelected(videos);
        }
    }
}
