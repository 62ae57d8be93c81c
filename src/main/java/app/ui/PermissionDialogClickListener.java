/*
 * Dialog button handler that, on API 23 and later, requests storage write permission and hands the
 * result to PermissionResultCallback, which dispatches or dismisses DownloadList_Dialog2. Below
 * API 23 the click does nothing. The which argument is ignored, so any button this listener is
 * attached to triggers the request.
 */
package app.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

import com.cytato.hdvideodownloadermp4.ui.popup.DownloadList_Dialog2;

import java.util.List;

import app.ads2.BaseActivity;
import permission.PermissionHelper;
import permission.PermissionTransformer;
import io.reactivex.Observable;

public class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final DownloadList_Dialog2 dialog;
    public final List videos;

    public PermissionDialogClickListener(DownloadList_Dialog2 dialog, List videos) {
        this.dialog = dialog;
        this.videos = videos;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= 23) {
            // The parameter named dialog shadows the field, so this.dialog is needed to reach
            // DownloadList_Dialog2, whose context must be a BaseActivity.
            PermissionHelper helper = new PermissionHelper((BaseActivity) this.dialog.getContext());
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            Observable.just(PermissionHelper.REQUEST_TRIGGER)
                    .compose(new PermissionTransformer(helper, permissions))
                    .subscribe(new PermissionResultCallback(this.dialog, this.videos));
        }
    }
}
