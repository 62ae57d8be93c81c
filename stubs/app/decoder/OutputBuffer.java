// Stand-in for an ExoPlayer internal, under the name that only MultiAdCallback's unused kinds (2-7) use, so it is never run.
package app.decoder;

public class OutputBuffer {
    public interface Owner {
        void releaseBuffer(OutputBuffer buffer);
    }
}
