package app.whatsapp.status;

/**
 * One WhatsApp status file: its name without extension and its full path. The list of these is
 * handed to the player as JSON, so the field names are the JSON keys.
 */
public class StatusItem {
    /**
     * Both fields stay null until set, and serialize under these names.
     */
    public String name;
    public String path;

    public StatusItem() {
    }
}
