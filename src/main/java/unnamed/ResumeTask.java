package unnamed;

/**
 * Resumes the continuation on the owning loop when the scheduled time is reached.
 */
public final class ResumeTask extends ScheduledTask {
    public final cw2 context;
    public final GattContinuation continuation;

    /**
     * nanoTime is the due time handed to ScheduledTask. The context is kept for the resume in
     * run().
     */
    public ResumeTask(cw2 context, long nanoTime, GattContinuation continuation) {
        super(nanoTime);
        this.context = context;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        continuation.resumeDirectly(context, c69.a);
    }

    @Override
    public final String toString() {
        // The continuation is appended after the scheduled-task text.
        return super.toString() + continuation;
    }
}
