// Stand-in for an ExoPlayer internal, under the name that only MultiAdCallback's unused kinds (2-7) use, so it is never run.
package app.codec;

import java.util.regex.Pattern;

public class CodecSelector {
    public static final Pattern PATTERN = Pattern.compile("");

    public interface Scorer {
        int score(Object codecInfo);
    }

    public static class SelectionException extends Exception {
    }
}
