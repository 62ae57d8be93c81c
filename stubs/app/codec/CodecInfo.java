// Stand-in for an ExoPlayer internal that the original build merged in under this name; only MultiAdCallback's unused kinds (2-7) name it, so it is never run.
package app.codec;

import com.google.android.exoplayer2.Format;

public class CodecInfo {
    public boolean supports(Format format) throws CodecSelector.SelectionException {
        return false;
    }
}
