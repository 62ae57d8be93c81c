// Stand-in for an ExoPlayer internal, under the name that only MultiAdCallback's unused kinds (2-7) use, so it is never run.
package app.player;

import app.common.EventFlags;

public class PlayerSession {
    public interface Listener {
        void onEvents(PlayerSession session, Events events);
    }

    public static class Events extends EventFlags {
    }
}
