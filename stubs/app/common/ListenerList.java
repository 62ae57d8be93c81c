// Stand-in for an ExoPlayer internal, under the name that only MultiAdCallback's unused kinds (2-7) use, so it is never run.
package app.common;

public class ListenerList {
    public interface IterationCallback {
        void invoke(Object listener, EventFlags flags);
    }
}
