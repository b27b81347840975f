/*
 * Continuation frame for DispatchTask.emit. It stores the resumed result, the state label and
 * spilled locals (a snapshot, an entry and an index) between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl2 extends Continuation2 {
    public Object result;
    public int label;
    public StateSnapshot spilledSnapshot;
    public StateEntry spilledEntry;
    public int spilledIndex;
    public final DispatchTask owner;

    public ContinuationImpl2(DispatchTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags the frame as a resumption, following the Kotlin
        // coroutine state-machine convention, before emit is entered again with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
