package unnamed;

public final class SuspendRestartContinuation extends Continuation2 {

    public SuspendingSource nextOwner;

    public Object result;

    public int labelState;

    public final SuspendingSource owner;

    public SuspendRestartContinuation(SuspendingSource owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value for process to read on re-entry.
        this.result = result;
        // Flag the label so the re-entered call resumes from its saved state
        labelState |= 0x80000000;
        // Re-enters process with 0 and this continuation, whose flagged label marks it.
        return owner.process(0, this);
    }
}
