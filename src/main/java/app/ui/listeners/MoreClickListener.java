package app.ui.listeners;

/**
 * Plays the video of a saved-videos row when its thumbnail is tapped, as a tap on the row does.
 */
public class MoreClickListener extends ThumbnailClickListener {

    public MoreClickListener(VideoListAdapter adapter, int position, VideoListAdapter.VideoViewHolder holder) {
        super(adapter, position, holder);
    }
}
