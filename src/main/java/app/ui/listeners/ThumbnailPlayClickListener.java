package app.ui.listeners;

/**
 * Plays the video of a saved-videos row when its thumbnail is tapped, as a tap on the row does.
 */
public class ThumbnailPlayClickListener extends PlayVideoClickListener {

    /**
     * Same action as PlayVideoClickListener, bound to the thumbnail view.
     */
    public ThumbnailPlayClickListener(VideoListAdapter adapter, int position, VideoListAdapter.VideoViewHolder holder) {
        super(adapter, position, holder);
    }
}
