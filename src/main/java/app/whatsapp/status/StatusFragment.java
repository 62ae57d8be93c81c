/*
 * Lists the video and GIF files in the status folder on external storage, newest first, in a
 * two-column grid with per-row play, save and share actions. onCreateView shows the progress bar
 * and starts LoadStatusesTask. The task's background step rebuilds statuses from the folder, and
 * its main-thread step either shows the empty text or installs a new StatusAdapter. The adapter
 * checks per row whether a saved copy exists in the app's Downloads folder. It passes itself to
 * the click listener classes, which read its items, activity and fragment fields and call
 * copyFile.
 */
package app.whatsapp.status;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.AppUtils;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.FilenameUtils;

public class StatusFragment extends Fragment {

    /**
     * Static, and set by the background task on each load, so it stays null until the first load
     * has begun running.
     */
    public static String statusDir;
    /**
     * Shared with ItemSaveClickListener, which stores its confirmation dialog here and checks it
     * so a second one is not opened.
     */
    public AlertDialog dialog;
    /**
     * Stays null until a load finds at least one file, which is why onResume checks it before use.
     */
    public StatusAdapter adapter;
    /**
     * Each load replaces this with a new list instead of clearing it, so an adapter built earlier
     * keeps its own list.
     */
    public ArrayList<StatusItem> statuses = new ArrayList<StatusItem>();
    public RecyclerView statusList;
    public TextView emptyText;
    public ProgressBar progressBar;

    public StatusFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wp, container, false);
        emptyText = rootView.findViewById(R.id.tv_no);
        progressBar = rootView.findViewById(R.id.progressBar);
        statusList = rootView.findViewById(R.id.pv_recyclerView);
        statusList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        progressBar.setVisibility(View.VISIBLE);
        // Loading runs off the main thread; the progress bar shown just above is hidden only in
        // onPostExecute.
        new LoadStatusesTask().execute();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Rebinding on resume makes every row check again for its saved copy, so a file saved
            // while the fragment was in the background switches that row from save to share.
            adapter.notifyDataSetChanged();
        }

    }

    public class LoadStatusesTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            statusDir = Environment.getExternalStorageDirectory().toString()
                    + "/WhatsApp/Media/.Statuses";
            File directory = new File(statusDir);

            statuses = new ArrayList<>();

            // listFiles returns null when the folder is missing or unreadable. Both checks below
            // then skip everything, and the empty list leads to the No videos! text.
            File[] statusFiles = directory.listFiles();
            if (statusFiles != null) {
                // Newest first: a file modified at time 200 sorts ahead of one modified at time
                // 100.
                Arrays.sort(statusFiles, new FileDateComparator(this));
            }

            if (statusFiles != null) {
                for (File f : statusFiles) {
                    // Subfolders are skipped, and only names ending exactly in .mp4 or .gif are
                    // kept; the test is case-sensitive, so clip.MP4 is left out.
                    if (!f.isDirectory()) {
                        StatusItem status = new StatusItem();
                        // The display name drops the extension, so clip.mp4 becomes clip.
                        status.name = FilenameUtils.removeExtension(f.getName());
                        status.path = f.getAbsolutePath();
                        if (f.getName().endsWith(".mp4") || f.getName().endsWith(".gif"))
                            statuses.add(status);
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, so view changes happen here and not in
            // doInBackground.
            progressBar.setVisibility(View.GONE);
            if (statuses == null || statuses.size() == 0) {
                emptyText.setText("No videos!");
                emptyText.setVisibility(View.VISIBLE);

                statusList.setVisibility(View.GONE);

            } else {
                emptyText.setVisibility(View.GONE);
                statusList.setVisibility(View.VISIBLE);

                // A new adapter is created for each load, wrapping the list that doInBackground
                // just built.
                adapter = new StatusAdapter(statuses, getActivity());
                statusList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                statusList.setAdapter(adapter);
            }
        }
    }

    /**
     * Binds StatusItem rows and exposes fragment, items and activity as public fields for the
     * click listener classes, which also call copyFile and notifyDataSetChanged on it.
     */
    public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {

        public final StatusFragment fragment = StatusFragment.this;
        public ArrayList<StatusItem> items;
        public Activity activity;

        public StatusAdapter(ArrayList<StatusItem> items, Activity activity) {
            this.items = items;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(StatusViewHolder holder, final int position) {
            // The one-element array goes to ItemSaveClickListener, which reads and writes its
            // single entry.
            final File[] files = {new File(items.get(position).path)};
            // The saved copy keeps the status file's own name, extension included.
            String fileName = new File(items.get(position).path).getName();
            // For a status named clip.mp4 this is Downloads/<appName>/clip.mp4, the same path
            // ItemSaveClickListener copies to.
            final File file = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS) + "/" + Act_Main.appName, fileName);
            // Save and share are exclusive: share appears only once a saved copy exists, and it
            // shares that copy, not the status file.
            if (file.exists()) {
                holder.saveButton.setVisibility(View.GONE);
                holder.shareButton.setVisibility(View.VISIBLE);
            } else {
                holder.saveButton.setVisibility(View.VISIBLE);
                holder.shareButton.setVisibility(View.GONE);
            }
            Glide.with(activity).load(new File(items.get(position).path))
                    .placeholder(R.drawable.ic_photo).into(holder.thumbnail);
            holder.nameText.setText(items.get(position).name);

            // The play listener gets the row position, which indexes into items.
            holder.thumbnail.setOnClickListener(new ItemPlayClickListener(this, position));

            holder.shareButton.setOnClickListener(new ItemShareClickListener(this, file));

            holder.saveButton.setOnClickListener(new ItemSaveClickListener(this, files));
        }



        @Override
        public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_item_video,
                    parent, false);
            return new StatusViewHolder(v);
        }

        /**
         * Copies src to dst, creating dst's parent folders and the file itself when they are
         * missing, then broadcasts a media scan of dst. An IOException from opening or copying
         * reaches the caller; in ItemSaveClickListener that deletes the destination.
         */
        public void copyFile(File src, File dst, Activity mActivity) throws IOException {
            AppUtils.checkFile(src);
            if (!dst.getParentFile().exists())
                dst.getParentFile().mkdirs();

            if (!dst.exists())
                dst.createNewFile();

            FileChannel inChannel = new FileInputStream(src).getChannel();
            try {
                FileChannel outChannel = new FileOutputStream(dst).getChannel();
                try {
                    // Copies up to src.length() bytes, writing from position 0 of the output.
                    outChannel.transferFrom(inChannel, 0, src.length());
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(dst);
                    mediaScanIntent.setData(contentUri);
                    mActivity.sendBroadcast(mediaScanIntent);
                    // The finally blocks below close the channels again when the copy throws,
                    // and the exception reaches the caller.
                    if (inChannel != null)
                        inChannel.close();
                    outChannel.close();
                } finally {
                    outChannel.close();
                }
            } finally {
                inChannel.close();
            }
        }

        public class StatusViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;
            public ImageView saveButton;
            public ImageView shareButton;
            public TextView nameText;

            public StatusViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.thumbnail);
                saveButton = itemView.findViewById(R.id.save);
                shareButton = itemView.findViewById(R.id.share);
                nameText = itemView.findViewById(R.id.tv_name);

            }
        }

    }



}
