/*
 * Handles the Delete button of the confirmation dialog for one video file. On API 30 and up it
 * looks the path up in MediaStore's video table and works through the content resolver. Below API
 * 30 it deletes the file directly, drops the row from the adapter's shared static list, asks the
 * media scanner to rescan the path and refreshes the list. On the newer path, a failure to delete
 * shows a failure toast.
 */
package app.ui.listeners;

import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import com.cytato.hdvideodownloadermp4.ui.Act_Download1;

import java.io.File;
import java.util.ArrayList;

public class DeleteVideoListener implements DialogInterface.OnClickListener {
    
    public final VideoListAdapter adapter;
    public final String filePath;
    public final int position;

    public DeleteVideoListener(VideoListAdapter adapter, String filePath, int position) {
        this.adapter = adapter;
        this.filePath = filePath;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 30 the file is never deleted through File, and the list and adapter are left as
        // they are. The user's answer to the system request comes back to the activity under
        // request code 1001.
        if (sdkInt >= 30) {
            String path = this.filePath;
            ArrayList<Uri> uris = new ArrayList<>();
            // The query selects _id rows whose _data column equals this exact path, so a path
            // stored in another form gives no match.
            String[] projection = {"_id"};
            String[] selectionArgs = {path};
            Cursor cursor = null;
            try {
                cursor = Act_Download1.instance.getContentResolver()
                        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data= ?", selectionArgs, null);
                // If query returns a null cursor, this line throws and the catch below shows the
                // failure toast.
                int columnIndex = cursor.getColumnIndex("_id");
                // This first moveToFirst result is ignored. The call in the if below decides the
                // branch.
                cursor.moveToFirst();
                // A matching row asks the user to confirm deletion; with no match, a delete is
                // tried through DownloadedVideosFragment's content uri and media id.
                if (cursor.moveToFirst()) {
                    // The id is read as an int and turned into a string so it can be appended to
                    // the video content uri. For example, id 42 gives the external video uri
                    // followed by /42.
                    String mediaId = String.valueOf(cursor.getInt(columnIndex));
                    uris.add(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaId));
                    Act_Download1 download = Act_Download1.instance;
                    // This always holds here, since the outer branch already requires API 30,
                    // where createDeleteRequest is available.
                    if (sdkInt >= 30) {
                        // Ask the user to confirm the deletion through MediaStore
                        PendingIntent deleteRequest = MediaStore.createDeleteRequest(download.getContentResolver(), uris);
                        try {
                            // Request code 1001 lets the activity recognise this deletion when the
                            // user's answer arrives.
                            download.startIntentSenderForResult(deleteRequest.getIntentSender(), 1001, null, 0, 0, 0);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            Toast.makeText(adapter.activity, "Video Delete Failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Uri uri = DownloadedVideosFragment.getContentUri(Act_Download1.instance, new File(path));
                    String mediaId = DownloadedVideosFragment.getMediaId(Act_Download1.instance, new File(path));
                    // The returned row count is not checked, so this branch shows no toast whether
                    // or not a row was removed.
                    Act_Download1.instance.getContentResolver().delete(uri, "_id = ?", new String[]{mediaId});
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception on the API 30 path ends here in the failure toast. That includes a
                // missing activity instance or a null cursor.
                Toast.makeText(adapter.activity, "Video Delete Failed", Toast.LENGTH_SHORT).show();
            } finally {
                // Closing in finally releases the cursor on both branches and when an exception
                // occurs.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return;
        }
        // Below API 30 the boolean from delete() is not checked. The row is removed and success is
        // reported either way.
        File file = new File(this.filePath);
        file.delete();
        // Removes by index from the static list shared with the adapter. The position was captured
        // when the row was bound.
        VideoListAdapter.videoList.remove(position);
        // Asks the media scanner to rescan this path so the media store reflects the deleted file.
        adapter.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // A full refresh rebinds every row, so listeners created in onBindViewHolder capture the
        // shifted positions again.
        adapter.notifyDataSetChanged();
        Toast.makeText(adapter.activity, "Video Delete Successfully", Toast.LENGTH_SHORT).show();
    }
}
