/*
 * Captures an event source, an index and a timestamp when built, then passes all three to the
 * receiver's onTimedEvent when accepted; the receiver must be a TimedListener or the cast fails.
 */
package app.ads;

public final class BoundCallback
        implements Consumer {

    public final EventSource target;
    public final int index;
    public final long timestamp;

    @Override
    public void accept(final Object receiver) {
        EventSource listener = this.target;
        int ordinal = this.index;
        long timestamp = this.timestamp;
        ((TimedListener) receiver).onTimedEvent(listener, ordinal, timestamp);
    }

    public BoundCallback(final EventSource target, final int index, final long timestamp) {
        this.target = target;
        this.index = index;
        this.timestamp = timestamp;
    }
}
