package text;

// Stand-in (see package-info).
public class SqlBuilder {
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
