/*
 * Shows the image files from the Act_Main.appName/Act_Main.imageDirName folder inside Downloads in
 * a two-column grid. onCreateView lists and filters the folder once, sorted by FileDateComparator,
 * then either shows the empty message or builds a PictureAdapter. The adapter keeps the list in a
 * static field and, on each bind, attaches click listeners that carry the adapter and the row
 * position.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.Act_Main;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The "Image" tab of the saved-files screen: the pictures saved from statuses, newest first, in a
 * two-column grid.
 */
public class PicturesFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView emptyText;
    public PictureAdapter adapter;

    public PicturesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wp, container, false);
        emptyText = view.findViewById(R.id.tv_no);
        view.findViewById(R.id.progressBar).setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.pv_recyclerView);
        // A span count of 2 puts two pictures in each grid row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Act_Main.appName + "/" + Act_Main.imageDirName);
        ArrayList<File> pictures = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            // Sorting comes before filtering, so the comparator also sees folders and non-image
            // files. The order it sets is kept for the files that pass the filter.
            Arrays.sort(files, new FileDateComparator(this));
            for (File file : files) {
                String name = file.getName();
                // The suffix match is case-sensitive, so "a.JPG" is left out, as are files with
                // any other extension.
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".png") || name.endsWith(".jpeg"))) {
                    pictures.add(file);
                }
            }
        }
        if (pictures.isEmpty()) {
            emptyText.setText("No Image !");
            emptyText.setVisibility(View.VISIBLE);
            // When the folder is empty no adapter is set, so the adapter field stays null.
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            adapter = new PictureAdapter(pictures, getActivity());
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    /**
     * The grid of saved pictures. The list is static so the full-screen viewer and the row
     * listeners index the same list.
     */
    public static class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {
        /**
         * Static, so building a second adapter replaces the list that every instance reads.
         */
        public static ArrayList<File> pictures;
        public Activity activity;
        public Dialog dialog;

        public PictureAdapter(ArrayList<File> pictures, Activity activity) {
            // Stores the caller's list itself, not a copy, so later changes the caller makes to it
            // show up here.
            PictureAdapter.pictures = pictures;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }

        @Override
        public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PictureViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false));
        }

        @Override
        public void onBindViewHolder(PictureViewHolder holder, int position) {
            // Glide loads the thumbnail from the file path, with the request tied to the
            // activity's lifecycle.
            Glide.with(activity).load(pictures.get(position).getAbsolutePath()).into(holder.thumbnail);
            // Each bind creates new listeners that carry the bound position, so a recycled holder
            // gets the position of its new row.
            holder.thumbnail.setOnClickListener(new PictureClickListener(this, position));
            holder.optionButton.setOnClickListener(new PictureItemClickListener(this, position));
        }

        public static class PictureViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public ImageView optionButton;

            public PictureViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.thumbnail);
                optionButton = itemView.findViewById(R.id.option_button);
            }
        }
    }
}
