package events;

/** The search engine chosen in settings (1 google, 2 bing, 3 duckgo, 4 yahoo, 5 baidu, 6 youtube). */
public class YinqinEvent {

    /**
     * Passed on as given; nothing checks it against the 1 to 6 list above.
     */
    public final int type;

    public YinqinEvent(int type) {
        this.type = type;
    }
}
