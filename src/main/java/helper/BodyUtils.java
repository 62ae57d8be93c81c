package helper;

/**
 * Reads the text of the first-info server reply before Base_App parses it as JSON.
 */
public final class BodyUtils {

    private BodyUtils() {
    }

    /** Returns the reply text as the JSON to parse; null stays null. */
    public static String readString(String body) {
        // The text comes back unchanged, with no trimming or decoding here.
        return body;
    }
}
