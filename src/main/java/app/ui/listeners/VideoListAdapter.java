/*
 * RecyclerView adapter listing downloaded video files from a static list shared with the delete
 * and popup listeners. Each bound row gets a thumbnail, three texts and three click listeners that
 * capture the row's position. playVideo checks that the file's extension maps to a MIME type
 * before opening the player screen with the path. Because the list and the dialog are static,
 * every adapter instance and listener sees the same data, and the latest constructor call replaces
 * the list for all of them.
 */
package app.ui.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.VideoCallback;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.ui.PlayVideoActivity;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * The adapter uses this activity for Glide, inflation, toasts and starting the player, and the
    * listeners read it too.
    */
   public Activity activity;
   public VideoCallback callback;

   /**
    * The constructor assigns this list without copying it, so the caller's later changes to that
    * list show up here.
    */
   public static ArrayList<TextHolder> videoList;

    /**
     * The one confirmation dialog for all rows. VideoPopupMenuListener checks it so dialogs do not
     * stack.
     */
    public static AlertDialog dialog;

    /**
     * The list is raw, but every element must be a TextHolder because onBindViewHolder and
     * playVideo read them as such.
     */
    public VideoListAdapter(Activity context, ArrayList videos, VideoCallback videoCallback) {
        this.activity = context;
        videoList = videos;
        this.callback = videoCallback;
    }

    @Override
    public int getItemCount() {
        // The list starts null, so this throws NullPointerException if no adapter has been
        // constructed yet.
        return videoList.size();
    }

    /**
     * Each row binds its thumbnail from the file path in path and its three texts from name, size
     * and duration.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder, which only ever creates VideoViewHolder.
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        TextHolder model = videoList.get(position);
        // Glide loads the thumbnail from the local file and ties the request to the activity's
        // lifecycle.
        Glide.with(this.activity).load(new File(model.path)).into(videoViewHolder.thumbnail);
        videoViewHolder.infoText.setText(model.name);
        videoViewHolder.sizeText.setText(model.size);
        videoViewHolder.durationText.setText(model.duration);
        videoViewHolder.optionButton.setVisibility(View.VISIBLE);
        // The listeners capture position at bind time. notifyDataSetChanged after a removal
        // rebinds the rows, so their captured positions are updated.
        videoViewHolder.itemView.setOnClickListener(new PlayVideoClickListener(this, position, videoViewHolder));
        videoViewHolder.thumbnail.setOnClickListener(new ThumbnailPlayClickListener(this, position, videoViewHolder));
        videoViewHolder.optionButton.setOnClickListener(new VideoPopupMenuListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent supplies layout params and RecyclerView adds the
        // view itself.
        return new VideoViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_mycretion, parent, false));
    }

    public final void playVideo(int position) {
        File file = new File(videoList.get(position).path);
        // For example, a file uri ending in clip.mp4 gives mp4. A name without an extension gives
        // an empty extension and no MIME type.
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        // The check only requires that some MIME type exists, so any known extension passes, not
        // just video ones.
        if (MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) == null) {
            Toast.makeText(this.activity, "Video/picture badly formatted", Toast.LENGTH_SHORT).show();
            return;
        }
        // The player screen receives the file path under the INTENT_KEY1 extra.
        this.activity.startActivity(new Intent(this.activity, PlayVideoActivity.class).putExtra("INTENT_KEY1", videoList.get(position).path));
    }

    /**
     * Holds the row's views, found once by id in item_mycretion, so binding does no lookups.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView infoText;
        public TextView sizeText;
        public TextView durationText;
        public ImageView thumbnail;
        public ImageView optionButton;

        public VideoViewHolder(View view) {
            super(view);
            this.infoText = view.findViewById(R.id.info_text);
            this.sizeText = view.findViewById(R.id.size_text);
            this.durationText = view.findViewById(R.id.dur_text);
            this.thumbnail = view.findViewById(R.id.image_view);
            this.optionButton = view.findViewById(R.id.option_button);
        }
    }
}
