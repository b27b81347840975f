/*
 * Coroutine that builds its continuation from the block at construction, with itself as receiver
 * and completion, and starts it when resumeContinuation is called.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendableBlockHandler extends CoroutineBase {
    public final Continuation continuation;

    public SuspendableBlockHandler(vp1 suspendFunction, SuspendFunction2 block) {
        super(suspendFunction, true, false);
        this.continuation = CoroutineStarter.create(block, this, this);
    }

    @Override
    public final void resumeContinuation() {
        CoroutineResumer.start(this.continuation, this);
    }
}
