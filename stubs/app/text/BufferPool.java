// Stand-in for an ExoPlayer internal, under the name that only MultiAdCallback's unused kinds (2-7) use, so it is never run.
package app.text;

import java.util.ArrayDeque;

import app.decoder.OutputBuffer;

public class BufferPool {
    public final ArrayDeque<Entry> freeBuffers = new ArrayDeque<>();

    public static class Entry extends OutputBuffer {
        public int flags;
        public Object data;
    }
}
