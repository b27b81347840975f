/*
 * Lazily maps a source sequence through a transform, rejecting a null transform up front. Each
 * iterator() call builds a fresh MappedSequenceIterator over this object.
 */
package unnamed;

import java.util.Iterator;

public final class MappedIterable implements ValueSequence {
    public final ValueSequence source;
    public final UnaryFunction transform;

    public MappedIterable(ValueSequence source, UnaryFunction transform) {
        transform.getClass();
        this.source = source;
        this.transform = transform;
    }

    public final Iterator iterator() {
        return new MappedSequenceIterator(this);
    }
}
