/*
 * Adapts a Kotlin Sequence to a Java Iterable for for-each loops. Each iterator call asks the
 * sequence for a new iterator, so the sequence alone decides whether a second loop works.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class SequenceIterable implements Iterable<Object>, KMappedMarker {

    public final Sequence sequence;

    public SequenceIterable(Sequence seq) {
        this.sequence = seq;
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }

}
