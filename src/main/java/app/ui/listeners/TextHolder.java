package app.ui.listeners;

/**
 * One row of the saved-videos list: value is the file path, label its name, tag its size and note
 * its duration.
 */
public class TextHolder {
    public String value;
    public String label;
    public String tag;
    public String note;
}
