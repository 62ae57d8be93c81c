package events;

/** A bookmark's new address and name, posted by the edit screen. */
public class CollEditEvent {

    /**
     * Final fields, so every subscriber sees the values as posted.
     */
    public final String url;
    public final String title;

    public CollEditEvent(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
