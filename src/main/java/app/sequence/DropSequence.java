/*
 * A lazy sequence that yields a wrapped sequence's elements after skipping its first count
 * elements. Each iterator call opens a fresh iterator on the wrapped sequence, and the skip
 * happens lazily on the first hasNext or next. Chained drops merge into one DropSequence by adding
 * their counts, so only one skip loop runs per iteration.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class DropSequence<T>
        implements Sequence<T>, DroppableSequence<T> {

    public final Sequence<T> sequence;
    public final int count;

    public DropSequence(Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;

        // A negative count is rejected here; zero is allowed and yields every element.
        if (!(count >= 0)) {
            throw new IllegalArgumentException("count must be non-negative, but was " + count + ".");
        }
    }

    @Override
    public Sequence<T> drop(int n) {
        // Dropping 2 and then 3 gives count 5 over the original sequence. With count at
        // Integer.MAX_VALUE and n = 1, the sum wraps negative, so the nested form below is taken.
        final int total = count + n;

        // on overflow wrap this sequence instead of summing the counts
        if (total < 0)
            return new DropSequence<>(this, n);
        return new DropSequence<>(this.sequence, total);
    }

    @Override
    public Iterator<T> iterator() {
        final class DropIterator
                implements Iterator<T>, KMappedMarker {

            public final Iterator<T> iterator;

            public int remaining;

            public DropIterator(DropSequence self) {
                this.iterator = self.sequence.iterator();
                this.remaining = self.count;
            }

            /**
             * Skips up to remaining elements and stops early if the source runs out. After the
             * first full skip remaining is zero, so later calls fall straight through to the
             * source iterator.
             */
            public final void skipRemaining() {
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    remaining--;
                }
            }

            @Override
            public boolean hasNext() {
                skipRemaining();
                return iterator.hasNext();
            }

            @Override
            public T next() {
                skipRemaining();
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            }
        }

        return new DropIterator(this);
    }
}
