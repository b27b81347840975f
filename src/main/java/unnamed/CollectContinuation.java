/*
 * Holds the state of one suspended run of AccountCodec.process across resumptions: the collection
 * being walked, its iterator, counters and the last result.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class CollectContinuation extends Continuation3 {
    public Collection collection;
    public Iterator iterator;
    public StoredAccount collector;
    public int index;
    public int count;
    public int state;
    public Object result;
    public int label;
    public final AccountCodec owner;

    public CollectContinuation(AccountCodec accountCodec, Continuation3 continuation3) {
        super(continuation3);
        this.owner = accountCodec;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets process tell a resumed call, which passes this object
        // back, from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
