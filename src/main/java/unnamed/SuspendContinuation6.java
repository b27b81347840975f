/*
 * On resume, stores the value in result, marks labelBits and hands itself back to
 * owner.processItems, whose return value becomes the result of invokeSuspend.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendContinuation6 extends Continuation2 {
    public ContinuationOwner savedOwner;
    public Iterator iterator;
    public Object result;
    public int labelBits;
    public final ContinuationOwner owner;

    public SuspendContinuation6(ContinuationOwner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the owner
        this.labelBits |= Integer.MIN_VALUE;

        return this.owner.processItems(this);
    }
}
