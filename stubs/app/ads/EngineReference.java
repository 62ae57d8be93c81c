package app.ads;

// Stand-in (see package-info).
public class EngineReference {
    public Releasable engine;

    /** An engine that can be released. */
    public interface Releasable {
        void release();
    }
}
