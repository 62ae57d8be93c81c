package util;

/** Appends two strings to a builder and returns the whole text. */
public class StringAppender {

    public static String append(StringBuilder sb, String first, String second) {
        // Appends to the given builder, so its earlier contents stay in the result.
        return sb.append(first).append(second).toString();
    }

    public static String concat(StringBuilder sb, String first, String second) {
        return append(sb, first, second);
    }
}
