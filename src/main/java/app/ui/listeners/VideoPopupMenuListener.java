/*
 * Opens a popup menu from a row's option button and acts on the chosen item for the row position
 * captured at bind time. Delete shows a confirmation dialog stored in the adapter's static dialog
 * field, open goes through the adapter's playVideo, and share passes the file path to VideoSharer.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.cytato.hdvideodownloadermp4.R;

import app.ads2.VideoSharer;

public class VideoPopupMenuListener implements View.OnClickListener {
    
    public final VideoListAdapter parentAdapter;
    /**
     * The row index captured at bind time. It is used to read the shared static list when an item
     * is chosen, not when the menu opens.
     */
    public final int position;

    public VideoPopupMenuListener(VideoListAdapter adapter, int position) {
        this.parentAdapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Activity activity = parentAdapter.activity;
        PopupMenu popup = new PopupMenu(activity, view);
        
        // Every menu item click is reported as handled: delete asks first, open plays, share shares.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                // The path is looked up before the item id is tested, so an index no longer in the
                // list throws IndexOutOfBoundsException whichever item was chosen.
                String path = VideoListAdapter.videoList.get(position).path;
                if (itemId == R.id.action_delete) {
                    // One confirmation at a time: Delete goes to DeleteVideoListener, Cancel to
                    // EmptyDialogListener.
                    if (VideoListAdapter.dialog == null || !VideoListAdapter.dialog.isShowing()) {
                        VideoListAdapter.dialog = new AlertDialog.Builder(activity)
                                .setTitle(VideoListAdapter.videoList.get(position).name)
                                .setMessage("Selected Video will also be deleted from Gallery.")
                                .setPositiveButton("Delete", new DeleteVideoListener(parentAdapter, path, position))
                                .setNegativeButton("Cancel", new EmptyDialogListener(parentAdapter))
                                .create();
                        VideoListAdapter.dialog.show();
                    }
                } else if (itemId == R.id.action_open) {
                    // Open goes through playVideo, which checks the MIME type before starting the
                    // player.
                    parentAdapter.playVideo(position);
                } else if (itemId == R.id.add_share) {
                    VideoSharer.shareVideo(activity, path);
                }
                return true;
            }
        });
        
        // The items come from video_item_popup, and inflating must happen before show so they
        // exist when the popup opens.
        popup.inflate(R.menu.video_item_popup);
        
        // Shows the popup; fails when it has no anchor view
        popup.show();
    }
}
