/*
 * Carries out a confirmed picture deletion: the positive button of the delete dialog deletes the
 * file, removes the entry at the captured position from the adapter's shared static list, asks the
 * media scanner to rescan the path so the gallery drops it, then refreshes the adapter and shows a
 * toast.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

public class DeletePictureListener implements DialogInterface.OnClickListener {
    public final PicturesFragment.PictureAdapter adapter;
    public final String path;
    public final int position;

    public DeletePictureListener(PicturesFragment.PictureAdapter adapter, String path, int position) {
        this.adapter = adapter;
        this.path = path;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(path);
        // The result of delete() is not checked, so the list entry is removed and the toast shown
        // even if the file remains.
        file.delete();
        // Removes by the index captured when the dialog was built, so the list must not have
        // shifted since then.
        PicturesFragment.PictureAdapter.pictures.remove(position);
        this.adapter.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        this.adapter.notifyDataSetChanged();
        Toast.makeText(this.adapter.activity, "Picture Delete Successfully", Toast.LENGTH_SHORT).show();
    }
}
