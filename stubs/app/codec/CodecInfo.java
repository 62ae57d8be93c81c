// Stand-in for an ExoPlayer internal, under the name that only MultiAdCallback's unused kinds (2-7) use, so it is never run.
package app.codec;

import com.google.android.exoplayer2.Format;

public class CodecInfo {
    public boolean supports(Format format) throws CodecSelector.SelectionException {
        return false;
    }
}
