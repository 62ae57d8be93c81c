/*
 * Lists the files in the Downloads/Act_Main.appName folder as video rows, newest first, and hands
 * them to VideoListAdapter with this fragment as the callback. onCreateView inflates fragment_wp,
 * hides its progress bar and calls loadVideos, which rebuilds the rows and a new adapter each time
 * it runs. onActivityResult calls loadVideos again after a delete request succeeds. The static
 * helpers read a file's duration through MediaMetadataRetriever and map a file path to a
 * MediaStore video URI, inserting a row when the store has none.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads2.VideoCallback;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import util.FileSizeFormat;

/**
 * The "Videos" tab of the saved-files screen: the videos in the app's Downloads folder, newest
 * first. It also receives the outcome of a system delete request (request code 1001).
 */
public class DownloadedVideosFragment extends Fragment implements VideoCallback {
    public RecyclerView recyclerView;
    public TextView emptyText;
    public VideoListAdapter adapter;

    public DownloadedVideosFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wp, container, false);
        emptyText = view.findViewById(R.id.tv_no);
        // The list is read synchronously in loadVideos before the view is returned, so the
        // progress bar is never needed.
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.pv_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        loadVideos();
        return view;
    }

    /** Reads the app's Downloads folder into the list. */
    public void loadVideos() {
        // listFiles returns null when the folder does not exist or cannot be read. That case falls
        // through to the empty message.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Act_Main.appName).listFiles();
        ArrayList<TextHolder> videos = new ArrayList<>();
        if (files != null) {
            // Sorts by last-modified time, descending, because b is compared before a. A file
            // modified at 2000 ms comes before one modified at 1000 ms.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // Folders are skipped, including the picture folder that PicturesFragment reads
                // inside this one.
                if (!file.isFile()) {
                    continue;
                }
                TextHolder row = new TextHolder();
                row.path = file.getAbsolutePath();
                row.name = file.getName();
                row.size = FileSizeFormat.format(file.length(), false);
                // Each row costs one metadata read of its file.
                row.duration = duration(file);
                videos.add(row);
            }
        }
        if (videos.isEmpty()) {
            emptyText.setText("No videos!");
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // A new adapter replaces the old one on every call, even for an empty list, so a reload
        // after a delete shows the folder as it is now.
        adapter = new VideoListAdapter(getActivity(), videos, this);
        recyclerView.setAdapter(adapter);
    }

    /** The video's length as m:ss, or an empty text when it cannot be read. */
    public static String duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (millis == null) {
                return "";
            }
            // Integer division drops the fraction: 125400 ms gives 125 s, which is then formatted
            // as 2:05.
            long seconds = Long.parseLong(millis) / 1000;
            // Locale.US keeps the digits ASCII. Minutes are not capped, so 3725 s prints as 62:05.
            return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
        } catch (RuntimeException e) {
            return "";
        } finally {
            try {
                // release runs on every path. Its own exceptions are swallowed so that they cannot
                // replace the value being returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The system delete request (DeleteVideoListener) has removed the file: reload the list.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && recyclerView != null) {
            // Rebuilds the list from disk. The recyclerView check skips the reload when the view
            // was never created.
            loadVideos();
        }
    }

    /** The MediaStore row of a video file, added to the store when it has none yet. */
    public static Uri getContentUri(Context context, File file) {
        String id = getMediaId(context, file);
        // Reuses an existing MediaStore row. For example, id 42 gives EXTERNAL_CONTENT_URI with
        // "/42" appended.
        if (id != null) {
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        }
        // With no store row and no file on disk there is nothing to register, so the caller gets
        // null.
        if (!file.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        // Only the DATA path is set. insert returns the new row's URI, or null if the resolver
        // does not add the row.
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The MediaStore id of a video file, or null when the store has no row for it. */
    public static String getMediaId(Context context, File file) {
        // Matches only a row whose DATA column equals the absolute path exactly, passed as a bound
        // argument.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID}, MediaStore.Video.Media.DATA + "=?",
                new String[]{file.getAbsolutePath()}, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Uses only the first matching row and turns its int id back into a string for
            // withAppendedPath. The finally block closes the cursor on both outcomes.
            return cursor.moveToFirst() ? String.valueOf(cursor.getInt(0)) : null;
        } finally {
            cursor.close();
        }
    }
}
