package events;

/** Asks the main screen to open a URL, in a new tab or in the current one. */
public class UrlEvent {

    public final String url;
    public final boolean newTab;

    /**
     * Opens in the current tab; newTab defaults to false.
     */
    public UrlEvent(String url) {
        this(url, false);
    }

    public UrlEvent(String url, boolean newTab) {
        this.url = url;
        this.newTab = newTab;
    }
}
