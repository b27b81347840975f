/*
 * A continuation bound to a SuspendStack that stands for the stack as a whole. Its caller chain
 * walks the owner's frames array downward from top, and its context comes from the topmost other
 * frame. Resuming it forwards success or failure to the owner's resume or fail.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationStackFrame implements Continuation, CoroutineCallerFrame {

    /**
     * Cursor into owner.frames for caller walks; Integer.MIN_VALUE means no walk is in progress.
     */
    public int index;

    public final SuspendStack owner;

    public ContinuationStackFrame(SuspendStack owner) {
        super();

        this.owner = owner;
        this.index = Integer.MIN_VALUE;
    }

    @Override
    public final CoroutineCallerFrame getCallerFrame() {

        Continuation<?> caller = SentinelContinuation.INSTANCE;

        // A fresh walk starts at the owner's current top; each later call continues from where the
        // previous one stopped.
        if (this.index == Integer.MIN_VALUE) {
            this.index = this.owner.top;
        }

        CoroutineCallerFrame callerFrame = null;

        // Past the bottom: reset the cursor so the next walk restarts at top, and report no
        // caller.
        if (this.index < 0) {
            this.index = Integer.MIN_VALUE;
            caller = null;

        } else {
            try {
                Continuation<?> frame = this.owner.frames[this.index];

                // An empty slot leaves the cursor where it is; a filled slot is returned and the
                // cursor moves one frame down. Errors such as an index outside the array are
                // swallowed.
                if (frame != null) {
                    --this.index;
                    caller = frame;
                }

            } catch (Throwable ignored) {
            }
        }

        return caller instanceof CoroutineCallerFrame ? (CoroutineCallerFrame) caller : callerFrame;
    }

    @Override
    public final SuspendFunction getContext() {

        Continuation current = this.owner.frames[this.owner.top];

        // Searches from the top down, skipping this frame and empty slots; if nothing is left, the
        // stack has not been started.
        if (current == this || current == null) {

            for (int i = this.owner.top - 1; i >= 0; --i) {
                current = this.owner.frames[i];

                if (current != this && current != null) {
                    return current.getContext();
                }
            }

            ExceptionThrowers2.throwIllegalStateMessage("Not started");
            return null;
        } else {
            return current.getContext();
        }
    }

    @Override
    public final void resumeWith(Object result) {

        // A failure is rewrapped in a new Failure2 for the owner; on success the value itself is
        // not passed on, only resume(false) is called.
        if (result instanceof Failure2) {
            Throwable error = ResultWrapper.exceptionOf(result);
            error.getClass();
            this.owner.fail(new Failure2(error));
        } else {
            this.owner.resume(false);
        }
    }
}
