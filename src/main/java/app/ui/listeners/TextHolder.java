package app.ui.listeners;

/**
 * One row of the saved-videos list: a video file's path, name, size and duration.
 */
public class TextHolder {
    public String path;
    public String name;
    /**
     * Size and duration are display strings, not numbers.
     */
    public String size;
    public String duration;
}
