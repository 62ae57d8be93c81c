// Stand-in for an ExoPlayer internal, under the name that only MultiAdCallback's unused kinds (2-7) use, so it is never run.
package app.video;

import app.decoder.OutputBuffer;

public class VideoOutputBuffer extends OutputBuffer {
    public void clear() {
    }
}
