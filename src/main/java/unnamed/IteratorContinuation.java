/*
 * Holds the suspended state of IteratorConsumer.consume (its label, last result and iterator) and
 * passes itself back to the owner on resume.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final IteratorConsumer owner;
    public Iterator iterator;
    public int stateFlags;

    public IteratorContinuation(IteratorConsumer owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resumed.
        this.stateFlags |= 0x80000000;
        return owner.consume(this);
    }
}
