package app.ads;

// Stand-in (see package-info).
public class ListenerRegistry {
    public final Listeners listeners = new Listeners();

    /** The registered listeners. */
    public static class Listeners {
        public void dispatchAll(java.util.function.Consumer<PendingListener> action) {
        }
    }
}
