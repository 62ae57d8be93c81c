// Stand-in for an ExoPlayer internal, under the name that only MultiAdCallback's unused kinds (2-7) use, so it is never run.
package app.video;

public class VideoDecoder {
    public final Object lock = new Object();
    public Object[] freeOutputBuffers = new Object[0];
    public int freeOutputCount;

    public void notifyBufferAvailable() {
    }
}
