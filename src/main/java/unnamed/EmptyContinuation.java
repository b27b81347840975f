/*
 * Supplies two fixed Continuation singletons told apart by kind. Kind 0 throws
 * IllegalStateException on both context access and resumption, and uses the same message as its
 * string form. Any other kind reports the unconfined dispatcher as its context and ignores any
 * result it is resumed with.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmptyContinuation implements Continuation {
    /**
     * Getting the context or resuming this instance always throws.
     */
    public static final EmptyContinuation ALREADY_COMPLETE = new EmptyContinuation(0);
    public static final EmptyContinuation NO_CONTEXT = new EmptyContinuation(1);
    public final int kind;

    public EmptyContinuation(int kind) {
        this.kind = kind;
    }

    private void ignore(Object v) {
    }

    @Override
    public final ExecutionContext getContext() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                // Every kind other than 0 answers with the unconfined dispatcher singleton.
                return DispatchersUnconfined.INSTANCE;
        }
    }

    @Override
    public final void resumeWith(Object result) {
        switch (kind) {
            case 0:
                throw new IllegalStateException("This continuation is already complete");
            default:
                // Results passed to a non-zero kind are discarded without being read.
                break;
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "This continuation is already complete";
            default:
                return super.toString();
        }
    }
}
