// Stand-in for the string-concatenation helper the original build merged in under this name (ConfigFetchCallback).
package app.text;

public final class Concat {
    private Concat() {
    }

    public static String join(String first, String second) {
        return first + second;
    }
}
