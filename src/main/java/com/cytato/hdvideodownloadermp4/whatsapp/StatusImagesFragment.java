/*
 * Shows the images found in the .Statuses folder under external storage as a two-column grid and
 * lets each one be viewed, saved or shared. onCreateView scans the folder once, keeps only names
 * ending in .jpg, .png or .jpeg, and hands the list to ImageAdapter, which also stores it in a
 * static field that ImageClickListener reads. Each bound row checks whether a same-named copy
 * already exists in the app's folder under Downloads and shows either save or share. The click
 * listeners all reach back into the adapter for its activity, its dialog slot and copyFile.
 */
package com.cytato.hdvideodownloadermp4.whatsapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import utils.AppUtils;

public class StatusImagesFragment extends Fragment {

    public static String statusFolderPath;
    public RecyclerView recyclerView;
    public ArrayList<File> mFiles = new ArrayList<>();
    public ImageAdapter adapter;
    public TextView emptyText;

    public StatusImagesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wp, container, false);
        emptyText = view.findViewById(R.id.tv_no);
        recyclerView = view.findViewById(R.id.pv_recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // If this folder is missing or unreadable, listFiles returns null and the list stays
        // empty.
        statusFolderPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses";
        File file = new File(statusFolderPath);
        ArrayList<File> files = new ArrayList<>();
        File[] statusFiles = file.listFiles();
        if (statusFiles != null) {
            for (File statusFile : statusFiles) {
                // The suffix match is case-sensitive, so a name like IMG.JPG is skipped.
                if ((statusFile.getName().endsWith(".jpg") || statusFile.getName().endsWith(".png") || statusFile.getName().endsWith(".jpeg")) && !files.contains(statusFile)) {
                    files.add(statusFile);
                }
            }
        }
        mFiles = files;
        // With no images the adapter is never created, which is why onResume checks it for null.
        if (mFiles.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("No Image !");
        } else {
            adapter = new ImageAdapter(mFiles, getActivity());

            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinding refreshes save and share visibility for copies saved in the meantime; mFiles
        // itself is not rescanned.
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    public static class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        /**
         * Because this is static, every new adapter replaces it, and ImageClickListener indexes
         * into it by position.
         */
        public static ArrayList<File> imageFiles;
        public Activity activity;
        /**
         * Holds the open save dialog so SaveClickListener can avoid opening a second one.
         */
        public AlertDialog saveDialog;

        public ImageAdapter(ArrayList<File> imageFiles, Activity activity) {
            ImageAdapter.imageFiles = imageFiles;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return imageFiles.size();
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wp_item_view, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ImageViewHolder holder, final int position) {
            // The file is wrapped in a one-element array because SaveClickListener takes a File[]
            // and reads element 0.
            final File[] files = {imageFiles.get(position)};
            Glide.with(activity).load(files[0].getAbsolutePath()).into(holder.thumbnail);
            holder.thumbnail.setOnClickListener(new ImageClickListener(this, position));
            String fileName = imageFiles.get(position).getName();

            // calling the application directory with new folder named by application name
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Act_Main.appName + "/" + Act_Main.imageDirName, fileName);
            // Whether the copy exists decides the buttons: if present, only share is shown; if
            // absent, only save.
            if (file.exists()) {
                holder.saveButton.setVisibility(View.GONE);
                holder.shareButton.setVisibility(View.VISIBLE);
            } else {

                holder.saveButton.setVisibility(View.VISIBLE);
                holder.shareButton.setVisibility(View.GONE);
            }
            // The share listener gets the copy in Downloads, not the status original.
            holder.shareButton.setOnClickListener(new ShareClickListener(this, file));

            holder.saveButton.setOnClickListener(new SaveClickListener(this, files));
        }

        /**
         * Copies src to dst through FileChannels, then asks the media scanner to index dst. Parent
         * folders and an empty target are created first. An IOException from opening or
         * transferring propagates to the caller, which deletes dst.
         */
        public void copyFile(File src, File dst, Activity activity) throws IOException {
            AppUtils.check(src);
            File dir = dst.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }

            if (!dst.exists()) {
                dst.createNewFile();
            }
            FileChannel inChannel = new FileInputStream(src).getChannel();

            try {
                FileChannel outChannel = new FileOutputStream(dst).getChannel();
                try
                {
                    // Writes src.length() bytes starting at offset 0 of dst; a zero-length source
                    // leaves an empty file.
                    outChannel.transferFrom(inChannel, 0, src.length());
                    Intent intent =
                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(dst);
                    intent.setData(contentUri);
                    // This adds dst to the media database so it shows up for apps that query
                    // media.
                    activity.sendBroadcast(intent);

                    // The finally blocks below close the channels again when the copy throws,
                    // and the exception reaches the caller.
                    if (inChannel != null) {
                        inChannel.close();
                    }
                    outChannel.close();
                } finally
                {
                    outChannel.close();
                }
            } finally {
                inChannel.close();
            }

        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public ImageView saveButton;
            public ImageView shareButton;

            public ImageViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.thumbnail);
                saveButton = itemView.findViewById(R.id.save);
                shareButton = itemView.findViewById(R.id.share);
            }
        }
    }
}
