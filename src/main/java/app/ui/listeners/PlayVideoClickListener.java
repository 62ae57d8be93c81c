/*
 * Click handler for a saved-videos row. It forwards the row position captured when the listener
 * was built to VideoListAdapter.playVideo.
 */
package app.ui.listeners;

import android.view.View;

/**
 * Plays the video of a saved-videos row.
 */
public class PlayVideoClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;
    public final VideoListAdapter.VideoViewHolder holder;

    public PlayVideoClickListener(VideoListAdapter adapter, int position, VideoListAdapter.VideoViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.playVideo(position);
    }
}
