/*
 * Shows the popup menu for one picture row and handles its delete, open and share actions on the
 * adapter's shared static picture list at the captured position. Delete builds a confirmation
 * dialog whose buttons hand off to DeletePictureListener and DialogCancelListener, and keeps that
 * dialog on the adapter. Open launches Picture_Activity the same way a plain tap does. Share sends
 * the image through a chooser, with a URI built according to the platform version.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.whatsapp.Picture_Activity;

import java.io.File;

import utils.AppUtils;

public class PictureItemClickListener implements View.OnClickListener {
    public final PicturesFragment.PictureAdapter adapter;
    public final int position;

    public PictureItemClickListener(PicturesFragment.PictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        PopupMenu popup = new PopupMenu(this.adapter.activity, view);
        // Returns true for every item, so the click counts as handled even for an id matched by no
        // branch.
        popup.setOnMenuItemClickListener((menuItem) -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.action_delete) {
                // Path and name are read when the menu item is chosen, not when the row was bound.
                final String path = PicturesFragment.PictureAdapter.pictures.get(position).getPath();
                String name = PicturesFragment.PictureAdapter.pictures.get(position).getName();
                Dialog dialog = adapter.dialog;
                // Only one delete dialog at a time: while the stored dialog is still showing,
                // choosing delete again does nothing.
                if (dialog == null || !dialog.isShowing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                    builder.setTitle(name);
                    builder.setMessage("Selected Picture will also be deleted from Gallery.");
                    // The same position goes to the delete handler, so confirming removes the
                    // entry whose name was shown in the title.
                    DeletePictureListener deletePictureListener = new DeletePictureListener(adapter, path, position);
                    builder.setPositiveButton("Delete", deletePictureListener);
                    DialogCancelListener dialogCancelListener = new DialogCancelListener(adapter);
                    builder.setNegativeButton("Cancel", dialogCancelListener);
                    AlertDialog created = builder.create();
                    // Stored before it is shown so that the check above sees it on the next
                    // delete.
                    adapter.dialog = created;
                    created.show();
                }
            } else if (itemId == R.id.action_open) {
                Picture_Activity.sourceMode = 0;
                adapter.activity.startActivity(new Intent(adapter.activity, Picture_Activity.class).putExtra("Pic", PicturesFragment.PictureAdapter.pictures.get(position).getPath()).putExtra("pos", position));
            } else if (itemId == R.id.add_share) {
                String path = PicturesFragment.PictureAdapter.pictures.get(position).getPath();
                File file = new File(path);
                Uri uriForFile;
                if (Build.VERSION.SDK_INT > 23) {
                    uriForFile = FileProvider.getUriForFile(adapter.activity, adapter.activity.getPackageName() + ".fileProvider", file);
                } else {
                    uriForFile = Uri.parse("file://" + path);
                }
                AppUtils.handleUri(uriForFile);
                Intent intent = new Intent(Intent.ACTION_SEND);
                StringBuilder sb = new StringBuilder();
                sb.append(adapter.activity.getResources().getString(R.string.share_msg));
                // The store link for this package follows the share message after a blank line.
                sb.append("\n\nhttps://play.google.com/store/apps/details?id=");
                sb.append(adapter.activity.getPackageName());
                intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                intent.setType("text/plain");
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                intent.putExtra(Intent.EXTRA_SUBJECT, adapter.activity.getResources().getString(R.string.app_name));
                adapter.activity.startActivity(Intent.createChooser(intent, "Share image"));
            }
            return true;
        });
        popup.inflate(R.menu.pic_item_popup);
        popup.show();
    }
}
