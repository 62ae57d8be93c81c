package app.ads2;

/**
 * The owner of a saved-videos list (VideoListAdapter): it receives the results of the actions
 * started from the list's rows.
 */
public interface VideoCallback {
}
