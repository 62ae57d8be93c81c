package app.sequence;

import kotlin.sequences.Sequence;

/**
 * Sequence that can fold a further drop into itself instead of wrapping.
 */
public interface DroppableSequence<T> extends Sequence<T> {

    /**
     * Returns a sequence, which evaluation skips the first [n] elements.
     */
    Sequence<T> drop(int n);
}
